/*
 * Specializes the camera fragment with a host that picks the camera from the fragment arguments
 * and autofocuses before each shot. The host also forces JPEG quality and rotation, writes the
 * image to disk and hands the file to a registered Contract. newInstance stores the camera choice
 * under "camera.USE_FFC", and onCreate installs the host before the base onCreateView builds the
 * view. onCreateView then wraps that view in an inflated layout where a tap restarts focus.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.camera.PictureTransaction;
import com.commonsware.cwac.camera.SimpleCameraHost;
import com.jalrator.textile.common.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MCameraFragment extends CameraFragment {

    /**
     * Receives each saved picture; the file is null when writing it failed.
     */
    public interface Contract {
        void onPictureTaken(PictureTransaction pictureTransaction, File file);
    }

    private Contract contract;

    private static final String[] mediaTypes = new String[] {"image/jpeg"};
    /**
     * Static, so every instance uses quality 100 and rotation 90 in adjustPictureParameters().
     */
    private static int jpegQuality = 100;
    private static int rotation = 90;

    private class MyCameraHost extends SimpleCameraHost {

        MyCameraHost(Context _ctxt) {
            super(_ctxt);
        }

        @Override
        protected boolean useFrontFacingCamera() {
            // Reads the flag written by newInstance, and returns false when there are no arguments
            // or the flag is unset.
            return (MCameraFragment.this.getArguments() != null
                    && MCameraFragment.this.getArguments().getBoolean("camera.USE_FFC"));
        }

        @Override
        public boolean restartPreviewAfterPicture() {
            return true;
        }

        @Override
        public boolean autoFocusBeforePicture() {
            return true;
        }

        @Override
        public Camera.Size getPictureSize(PictureTransaction pictureTransaction, Camera.Parameters parameters) {

            // Requests a 960 by 960 size before delegating; the size returned is the one the
            // superclass picks.
            parameters.setPictureSize(960, 960);
            return (super.getPictureSize(pictureTransaction, parameters));
        }

        @Override
        public Camera.Parameters adjustPictureParameters(PictureTransaction pictureTransaction, Camera.Parameters parameters) {
            parameters.setJpegQuality(jpegQuality);
            parameters.setRotation(rotation);
            return super.adjustPictureParameters(pictureTransaction, parameters);
        }

        /**
         * Deletes any old file at the path, then writes, flushes and syncs the bytes to the device
         * before the optional media scan, so the scanner and the contract both see a complete
         * file.
         */
        @Override
        public void saveImage(PictureTransaction xact, byte[] image) {
            File imageFile = getPhotoPath();

            if (imageFile.exists()) {
                imageFile.delete();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile.getPath());
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bos.write(image);
                bos.flush();
                fos.getFD().sync();
                bos.close();

                if (scanSavedImage()) {
                    MediaScannerConnection.scanFile(MCameraFragment.this.getContext(),
                            new String[]{imageFile.getPath()},
                            mediaTypes, null);
                }
            }
            catch (IOException e) {
                // On a write error the contract is still called, but with null in place of the
                // file.
                imageFile = null;
            }
            finally {
                if (fos != null) {
                    try {
                        fos.close();
                    }
                    catch (IOException ignored) {
                    }
                }
            }

            // Runs after the streams are closed, on both the success and the failure path; with no
            // contract set, the image is saved and no one is notified.
            if (contract != null) {
                contract.onPictureTaken(xact, imageFile);
            }
        }
    }

    public static MCameraFragment newInstance(boolean mirror) {
        MCameraFragment mCameraFragment = new MCameraFragment();
        Bundle args = new Bundle();
        args.putBoolean("camera.USE_FFC", mirror);
        mCameraFragment.setArguments(args);

        return mCameraFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, because the base class asks getCameraHost for the host
        // while building the view and would otherwise create a plain SimpleCameraHost.
        setCameraHost(new MyCameraHost(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View cameraView = super.onCreateView(inflater, container, savedInstanceState);
        // The camera view is added as the last child of the inflated parent, and that parent is
        // returned in place of the bare camera view.
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.takephoto_publish_camera_fragment, container, false);
        parent.addView(cameraView);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoFocus cancels any running focus pass, then lockFocus starts a new one;
                // without autofocus support the tap is ignored.
                if (isAutoFocusAvailable()) {
                    autoFocus();
                    lockFocus();
                }
            }
        });

        return parent;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    static Contract getContract(MCameraFragment mCameraFragment) {
        return mCameraFragment.contract;
    }

    static int getRotation() {
        return rotation;
    }

    static int getJpegQuality() {
        return jpegQuality;
    }

    static String[] getMediaTypes() {
        return mediaTypes;
    }

}
