/*
 * Device stand-in: GLSurfaceView's pause and resume as on a phone. Robolectric's shadow makes them
 * no-ops, so onPause would return while the GL thread is still in the frame that runs the game's
 * pause(); the real ones wait for the GL thread.
 */
package com.renvatra.dinoTREX;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {

    @RealObject
    private GLSurfaceView view;

    @Implementation
    @Override
    protected void onPause() {
        reflector(GLSurfaceViewReflector.class, view).onPause();
    }

    @Implementation
    @Override
    protected void onResume() {
        reflector(GLSurfaceViewReflector.class, view).onResume();
    }

    @ForType(GLSurfaceView.class)
    interface GLSurfaceViewReflector {

        @Direct
        void onPause();

        @Direct
        void onResume();
    }
}
