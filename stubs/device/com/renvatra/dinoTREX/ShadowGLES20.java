/*
 * Device stand-in: the GPU's answers to the GLES20 calls whose results the game's libGDX code
 * reads. Robolectric turns the other natives into no-ops; nothing is drawn.
 */
package com.renvatra.dinoTREX;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * Every shader compiles and every program links here, other parameters read 0, and every string
 * but GL_VERSION is empty, where GLES20 would ask the GPU.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {

    private static int lastName = 0;

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastName;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++lastName;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) {
            textures[offset + i] = ++lastName;
        }
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        glGenTextures(n, buffers, offset);
    }
}
