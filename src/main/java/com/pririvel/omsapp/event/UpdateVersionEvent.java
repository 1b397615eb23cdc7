/*
 * Event carrying a single version string, set by its constructor.
 */
package com.pririvel.omsapp.event;

public class UpdateVersionEvent {

    public String version;

    public UpdateVersionEvent(String version) {
        this.version = version;
    }

}
