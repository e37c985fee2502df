/*
 * Device stand-in: GLSurfaceView's GL for the Java EGL driver. It answers the version query with
 * OpenGL ES 2.0; everything else the game draws goes through GLES20 (see ShadowGLES20).
 */
package com.renvatra.dinoTREX;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {

    @RealObject
    private Object realHelper;

    /**
     * GLSurfaceView's class loader gives GL10 from the class path but GL from the sandbox, so the
     * proxy implements both.
     */
    @Implementation
    protected Object createGL() throws ClassNotFoundException {
        ClassLoader loader = realHelper.getClass().getClassLoader();
        Class<?>[] interfaces = {loader.loadClass(GL10.class.getName()), loader.loadClass(GL.class.getName())};
        return Proxy.newProxyInstance(loader, interfaces, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("glGetString") && (Integer) args[0] == GL10.GL_VERSION) {
                    return "OpenGL ES 2.0";
                }
                if (method.getReturnType() == boolean.class) {
                    return false;
                }
                if (method.getReturnType() == int.class) {
                    return 0;
                }
                return null;
            }
        });
    }
}
