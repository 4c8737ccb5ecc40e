/*
 * Draws frames arriving on a SurfaceTexture onto the inside of a sphere of radius 500 with OpenGL
 * ES 2.0, seen from its centre. The constructor builds the mesh once. onSurfaceCreated then
 * compiles the shaders, points the attributes at the mesh, creates the texture, SurfaceTexture and
 * Surface, and tells the host's player the surface is ready. onSurfaceChanged sets the projection,
 * and onDrawFrame latches any new frame, rebuilds the rotation from rotationAngle, tiltAngle and
 * baseRotation, and draws. frameAvailable is set on the frame producer's thread and read on the GL
 * thread, so both sides use this object's lock.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SphereRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Far clip distance of 700, beyond the sphere radius of 500, so the whole shell stays inside a
     * frustum whose near plane is 100.
     */
    public static final float FAR_PLANE = 500 + 200;
    public final RendererHost host;
    public final float[] tempMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] textureMatrix = new float[16];
    public final float[] baseMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    public final float[] rotationX = new float[16];
    public final float[] pitchMatrix = new float[16];
    public final float[] rollMatrix = new float[16];
    public final float[] tempRotation = new float[16];
    /**
     * Only element 1 is read, by getPitch, which treats it as an angle in radians.
     */
    public final float[] gravityVector = new float[4];
    public final SphereMesh sphereMesh;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int textureMatrixHandle;
    public ShaderProgram shaderProgram;
    public int textureId;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public AngleListener angleListener;
    public boolean frameAvailable;
    public float rotationAngle;
    public float tiltAngle;
    /**
     * A negative value makes getPitch mirror the pitch to 180 minus it.
     */
    public float flipSign;
    /**
     * Left factor of the roll product in updateRotationMatrix; starts as identity.
     */
    public float[] baseRotation = new float[16];
    public boolean needsInit = true;
    /**
     * When true, the next updateRotationMatrix posts one TaskRunnable to the main thread.
     */
    public boolean recenterPending = false;

    public SphereRenderer(RendererHost host) {
        this.frameAvailable = false;
        this.host = host;
        this.sphereMesh = createSphereMesh();
        // Stays identity until the first frame supplies the SurfaceTexture's transform.
        Matrix.setIdentityM(this.textureMatrix, 0);
        Matrix.setIdentityM(this.baseRotation, 0);
    }

    // Builds a 181 x 181 vertex sphere of radius 500 with interleaved position (xyz) and texture (uv) data.
    static SphereMesh createSphereMesh() {
        SphereMesh mesh = new SphereMesh();
        // This holds the index count, not the vertex count: 180 x 180 quads times 6 indices =
        // 194400.
        mesh.vertexCount = 194400;
        float steps = 180;
        float latStep = 3.1415927f / steps;
        float lonStep = 6.2831855f / steps;
        // 181 x 181 vertices x 5 floats x 4 bytes = 655220 bytes.
        mesh.vertexBuffer = ByteBuffer.allocateDirect(655220).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ShortBuffer[] indexBuffers = new ShortBuffer[1];
        mesh.indexBuffers = indexBuffers;
        int[] indexCounts = new int[1];
        mesh.indexCounts = indexCounts;
        int totalIndices = mesh.vertexCount;
        indexCounts[0] = totalIndices;
        // One index buffer holds all 194400 indices; the largest vertex index, 32760, still fits
        // in a signed short.
        indexBuffers[0] = ByteBuffer.allocateDirect(totalIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        // One row of 181 vertices at 5 floats each, refilled for every row and then copied into
        // vertexBuffer.
        float[] scratch = new float[905];
        FloatBuffer vertexBuffer = (FloatBuffer) mesh.vertexBuffer;
        for (int row = 0; row < 181; row++) {
            for (int col = 0; col < 181; col++) {
                int k = col * 5;
                float rowValue = row;
                double theta = latStep * rowValue;
                float sinTheta = (float) Math.sin(theta);
                float colValue = col;
                double phi = lonStep * colValue;
                float sinPhi = (float) Math.sin(phi);
                float cosTheta = (float) Math.cos(theta);
                float cosPhi = (float) Math.cos(phi);
                // The ring radius shrinks toward the poles: row 0 (theta 0) gives 0, and row 90
                // gives the full 500.
                float ringRadius = sinTheta * 500.0f;
                scratch[k] = sinPhi * ringRadius + 0.0f;
                scratch[k + 1] = ringRadius * cosPhi + 0.0f;
                scratch[k + 2] = 500.0f * cosTheta + 0.0f;
                // u runs from 0 to 1 across the columns, e.g. col 90 gives 0.5.
                scratch[k + 3] = colValue / steps;
                scratch[k + 4] = (1.0f - rowValue) / steps;
            }
            vertexBuffer.put(scratch, 0, 905);
        }
        // With a single buffer, this scan leaves maxCount at 194400.
        int maxCount = indexCounts[0];
        for (int m = 1; m < indexCounts.length; m++) {
            int count = indexCounts[m];
            if (count > maxCount) {
                maxCount = count;
            }
        }
        short[] indices = new short[maxCount];
        int bufferIndex = 0;
        int position = 0;
        for (int row = 0; row < 180; row++) {
            for (int col = 0; col < 180; col++) {
                int nextCol = col + 1;
                int count = indexCounts[bufferIndex];
                // A full buffer is flushed before more is written. With one buffer of exactly
                // 32400 x 6 indices, position reaches the count only after the last quad, so the
                // put after the loops does the flush.
                if (position >= count) {
                    indexBuffers[bufferIndex].put(indices, 0, count);
                    bufferIndex++;
                    position = 0;
                }
                int base = row * 181;
                // Each quad gives the triangles (topLeft, bottomLeft, bottomRight) and (topLeft,
                // bottomRight, topRight); for row 0, col 0 these are 0,181,182 and 0,182,1.
                short topLeft = indices[position] = (short) (base + col);
                int nextRowBase = (row + 1) * 181;
                indices[position + 1] = (short) (col + nextRowBase);
                short bottomRight = (short) (nextRowBase + nextCol);
                indices[position + 2] = bottomRight;
                indices[position + 3] = topLeft;
                indices[position + 4] = bottomRight;
                indices[position + 5] = (short) (base + nextCol);
                position += 6;
            }
        }
        indexBuffers[bufferIndex].put(indices, 0, indexCounts[bufferIndex]);
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) indexBuffers[0]).position(0);
        return mesh;
    }

    /**
     * Takes the sine of the roll from rotationMatrix[4], clamped to [-1, 1] so asin cannot return
     * NaN, and uses the sign of element 6 to extend the result past ±90: a raw 30 with element 6
     * negative becomes 150, and a raw -30 becomes -150.
     */
    public float getRoll() {
        float roll = (float) Math.toDegrees(Math.asin(Math.max(Math.min(this.rotationMatrix[4], 1.0), -1.0)));
        return this.rotationMatrix[6] < 0.0f ? roll > 0.0f ? 180.0f - roll : -180.0f - roll : roll;
    }

    /**
     * Reads gravityVector[1] as radians, converts it to degrees and negates it. NaN falls back to
     * 90, and a negative flipSign turns e.g. 30 into 150.
     */
    public float getPitch() {
        float pitch = -((float) Math.toDegrees((double) this.gravityVector[1]));
        if (Float.isNaN(pitch)) {
            pitch = 90.0f;
        } else if (this.flipSign < 0.0f) {
            pitch = 180.0f - pitch;
        }
        return pitch;
    }

    /**
     * Clamps tiltAngle to [pitch - 165, pitch - 15], so with a pitch of 90 it stays within
     * -75..75. Then rotationMatrix = pitch * (baseRotation * roll).
     */
    public void updateRotationMatrix() {
        float pitch = getPitch();
        this.tiltAngle = Math.max(Math.min(this.tiltAngle, pitch - 15.0f), -165.0f + pitch);
        Matrix.setRotateM(this.rotationX, 0, 0.0f, 1.0f, 0.0f, 0.0f);
        Matrix.setRotateM(this.pitchMatrix, 0, this.tiltAngle, 1.0f, 0.0f, 0.0f);
        Matrix.setRotateM(this.rollMatrix, 0, this.rotationAngle, 0.0f, 0.0f, 1.0f);
        Matrix.multiplyMM(this.tempRotation, 0, this.baseRotation, 0, this.rollMatrix, 0);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.pitchMatrix, 0, this.tempRotation, 0);
        if (recenterPending) {
            // The flag is cleared before posting, so each request posts one task even though this
            // runs every frame.
            recenterPending = false;
            MainThread.getHandler().post(new TaskRunnable(this, 5));
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Holding the lock keeps onFrameAvailable from setting the flag between the texture update
        // and the reset below.
        synchronized (this) {
            if (frameAvailable) {
                // updateTexImage needs the GL context, so the frame is latched here on the render
                // thread and not in onFrameAvailable.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(textureMatrix);
                // Shifts the SurfaceTexture's transform by 1 along y after each new frame.
                Matrix.translateM(textureMatrix, 0, 0.0f, 1.0f, 0.0f);
                frameAvailable = false;
            }
            updateRotationMatrix();
            Matrix.setIdentityM(this.baseMatrix, 0);
            // baseMatrix is identity, so mvpMatrix ends up as projection * rotation.
            Matrix.multiplyMM(this.tempMatrix, 0, this.rotationMatrix, 0, this.baseMatrix, 0);
            Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.tempMatrix, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(16384 | 256);
            if (this.angleListener != null) {
                // The listener receives the roll computed from this frame's rotation.
                this.angleListener.setAngle(getRoll());
            }
            GLES20.glUseProgram(this.shaderProgram.programId);
            AdSizeUtils.checkGlError("glUseProgram");
            GLES20.glActiveTexture(33984);
            AdSizeUtils.checkGlError("glActiveTexture");
            GLES20.glBindTexture(36197, this.textureId);
            AdSizeUtils.checkGlError("glBindTexture");
            GLES20.glUniformMatrix4fv(this.textureMatrixHandle, 1, false, this.textureMatrix, 0);
            AdSizeUtils.checkGlError("glUniformMatrix4fv");
            GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
            AdSizeUtils.checkGlError("glUniformMatrix4fv");
            // Draws each index buffer as triangles with 16-bit indices, matching how
            // createSphereMesh packed them.
            for (int i = 0; i < ((int[]) sphereMesh.indexCounts).length; i++) {
                GLES20.glDrawElements(4, ((int[]) sphereMesh.indexCounts)[i], 5123, ((ShortBuffer[]) sphereMesh.indexBuffers)[i]);
                AdSizeUtils.checkGlError("glDrawElements");
            }
            // Waits for GL to finish drawing before the lock is released.
            GLES20.glFinish();
        }
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // The field of view is 70 degrees and the aspect is width over height, e.g. 1920/1080 ≈
        // 1.78. Near 100 and far 700 bracket the sphere of radius 500 around the camera.
        Matrix.perspectiveM(projectionMatrix, 0, 70.0f, ((float) width) / ((float) height), 100.0f, FAR_PLANE);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int vertexShader;
        int fragmentShader;
        int programId;
        ShaderProgram program = new ShaderProgram();
        // Stays -1 until the build below finishes; each failure path leaves programId at 0.
        program.programId = -1;
        vertexShader = ShaderProgram.compileShader(35633, "uniform mat4 uMVPMatrix;\nuniform mat4 uTextureMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTextureMatrix * aTextureCoord).xy;\n}");
        int[] linkStatus = null;
        programId = 0;
        if (vertexShader != 0) {
            fragmentShader = ShaderProgram.compileShader(35632, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n    vec4 color = texture2D(sTexture, vTextureCoord);\n    gl_FragColor = color;\n}");
            if (fragmentShader != 0) {
                programId = GLES20.glCreateProgram();
                if (programId != 0) {
                    GLES20.glAttachShader(programId, vertexShader);
                    AdSizeUtils.checkGlError("glAttachShader");
                    GLES20.glAttachShader(programId, fragmentShader);
                    AdSizeUtils.checkGlError("glAttachShader");
                    GLES20.glLinkProgram(programId);
                    linkStatus = new int[1];
                    GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);
                    // If linking fails, the info log is printed and the program is deleted, which
                    // leaves programId at 0.
                    if (linkStatus[0] != 1) {
                        Log.e("y33", "Could not link program: ");
                        Log.e("y33", GLES20.glGetProgramInfoLog(programId));
                        GLES20.glDeleteProgram(programId);
                        programId = 0;
                    }
                }
            }
        }
        program.programId = programId;
        this.shaderProgram = program;
        this.positionHandle = this.shaderProgram.getAttribLocation("aPosition");
        this.mvpMatrixHandle = this.shaderProgram.getUniformLocation("uMVPMatrix");
        this.textureMatrixHandle = this.shaderProgram.getUniformLocation("uTextureMatrix");
        this.texCoordHandle = this.shaderProgram.getAttribLocation("aTextureCoord");
        // Culling is on, so the direction each triangle faces decides whether it is drawn.
        GLES20.glEnable(2884);
        GLES20.glCullFace(1029);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        AdSizeUtils.checkGlError("glEnableVertexAttribArray");
        // A stride of 20 bytes is one 5-float vertex; positions are its first 3 floats.
        GLES20.glVertexAttribPointer(this.positionHandle, 3, 5126, false, 20, (FloatBuffer) this.sphereMesh.vertexBuffer);
        AdSizeUtils.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        AdSizeUtils.checkGlError("glEnableVertexAttribArray");
        // Texture coordinates start at float 3 of each vertex. They are read through a positioned
        // duplicate, so the shared buffer's own position stays 0.
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 20, ((Buffer) ((FloatBuffer) this.sphereMesh.vertexBuffer).duplicate()).position(3));
        AdSizeUtils.checkGlError("glVertexAttribPointer");
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        AdSizeUtils.checkGlError("glGenTextures");
        this.textureId = textures[0];
        GLES20.glActiveTexture(33984);
        AdSizeUtils.checkGlError("glActiveTexture");
        GLES20.glBindTexture(36197, this.textureId);
        AdSizeUtils.checkGlError("glBindTexture mTextureID");
        // Releases any Surface and SurfaceTexture from an earlier onSurfaceCreated before
        // replacing them.
        if (this.surface != null) {
            this.surface.release();
        }
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        // Each new frame calls onFrameAvailable, which sets the flag that onDrawFrame consumes.
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);
        // Reset under the same lock that onDrawFrame uses.
        synchronized (this) {
            this.frameAvailable = false;
        }
        // host must be a ViewHost2; any other host throws ClassCastException here.
        MediaPlayerCore.notifySurfaceReady(((ViewHost2) host).playerHolder.player);
    }

    /**
     * rotationAngle moves by minus the current roll, so a roll of 20 with rotationAngle 50 targets
     * 30. tiltAngle stays as it is when useDefaultDirection is true; otherwise it becomes pitch -
     * 90 (a pitch of 90 gives 0). With animated set, both change together over 300 ms through
     * OrientationUpdateListener; otherwise they change at once, and the next frame's clamp still
     * bounds tiltAngle.
     */
    public void resetOrientation(boolean useDefaultDirection, boolean animated) {
        final float currentRollAngle = getRoll();
        final float currentPitchAngle = getPitch();
        final float targetRotationAngle = this.rotationAngle - currentRollAngle;
        final float targetTiltAngle = useDefaultDirection ? this.tiltAngle : currentPitchAngle + -90.0f;
        if (animated) {
            ValueAnimator rotationAnimator = new ValueAnimator();
            rotationAnimator.setObjectValues(Float.valueOf(this.rotationAngle), Float.valueOf(targetRotationAngle));
            rotationAnimator.addUpdateListener(new OrientationUpdateListener(this, 0));
            ValueAnimator tiltAnimator = new ValueAnimator();
            tiltAnimator.setObjectValues(Float.valueOf(this.tiltAngle), Float.valueOf(targetTiltAngle));
            tiltAnimator.addUpdateListener(new OrientationUpdateListener(this, 1));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.play(rotationAnimator);
            animatorSet.play(tiltAnimator);
            animatorSet.start();
            return;
        }
        this.rotationAngle = targetRotationAngle;
        this.tiltAngle = targetTiltAngle;
    }

}
