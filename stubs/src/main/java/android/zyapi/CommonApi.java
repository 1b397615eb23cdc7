// Stand-in for the PDA vendor's CommonApi (android.zyapi, not served by Maven Central): a plain device
// stand-in for the serial port and GPIO pins. Each command is printed as one line; nothing is read.
package android.zyapi;

public class CommonApi {

    private static void command(String line) {
        System.out.println("CommonApi " + line);
    }

    /** Opens a serial port; the handle is positive. */
    public int openCom(String port, int baud, int dataBits, char parity, int stopBits) {
        command("openCom " + port + " " + baud + " " + dataBits + parity + stopBits);
        return 1;
    }

    /** Reads from a serial port; there is no device, so nothing comes (0). */
    public int readComEx(int handle, byte[] buffer, int length, int timeoutSec, int timeoutUsec) {
        return 0;
    }

    public int writeCom(int handle, byte[] data, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < Math.min(length, 64); i++) {
            hex.append(String.format("%02x", data[i]));
        }
        command("writeCom " + handle + " len=" + length + " " + hex + (length > 64 ? "..." : ""));
        return length;
    }

    public void closeCom(int handle) {
        command("closeCom " + handle);
    }

    public void setGpioDir(int pin, int dir) {
        command("setGpioDir " + pin + " " + dir);
    }

    public void setGpioOut(int pin, int value) {
        command("setGpioOut " + pin + " " + value);
    }

    public void setGpioMode(int pin, int mode) {
        command("setGpioMode " + pin + " " + mode);
    }

    public int getGpioIn(int pin) {
        command("getGpioIn " + pin);
        return 0;
    }
}
