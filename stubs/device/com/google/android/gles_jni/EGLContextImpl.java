/*
 * Device stand-in: an EGL context of the Java EGL driver in EGLImpl, without the framework's
 * native GL. GLSurfaceView takes its GL from ShadowEglHelper instead.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
