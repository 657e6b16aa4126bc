/*
 * Holds one camera stream address in a static field for other code to read.
 */
package test;

public class StreamConfig {


    /**
     * The field is not final, so any code can reassign it at runtime.
     */
    public static String cameraStreamUrl = "rtmp://live.example/stream_live/10038_camera";

}
