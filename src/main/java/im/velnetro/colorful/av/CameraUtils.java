/*
 * Static helpers that pick a preview size and a preview fps range from what Camera.Parameters
 * reports, logging the choice, and switch the torch on or off. The torch helpers read the camera's
 * parameters, change the flash mode and write them back, since edits to a Parameters object take
 * effect only through setParameters; a null camera is ignored.
 */
package im.velnetro.colorful.av;

import android.hardware.Camera;

import im.velnetro.colorful.util.LogUtil;

import java.util.List;

public class CameraUtils {
    /**
     * Prefers the tallest size not above the requested height, then among sizes of exactly that
     * height the one with the nearest width; for 1280x720 against 1920x1080, 1280x720, 960x720 and
     * 640x480, 1080 is skipped, 720 wins on height and 1280x720 on width.
     */
    public static Camera.Size chooseClosestPreviewSize(int width, int height,
                                                       Camera.Parameters parameters) {
        int minDistanceSqr = 1000000;
        List<Camera.Size> previewSizeList = parameters
                .getSupportedPreviewSizes();
        int minDistanceHeight = 1000000;
        Camera.Size closetHeightSize = null;
        for (Camera.Size size : previewSizeList) {
            if (size.height > height) {
                continue;
            }
            int localDistancHeight = Math.abs(size.height - height);
            // Strict comparison keeps the first of equally close sizes in list order.
            if (localDistancHeight < minDistanceHeight) {
                minDistanceHeight = localDistancHeight;
                closetHeightSize = size;
            }
        }
        if (closetHeightSize != null) {
            for (Camera.Size size : previewSizeList) {
                if (size.height != closetHeightSize.height) {
                    continue;
                }
                int localDistanceWidth = Math.abs(size.width - width);
                if (localDistanceWidth < minDistanceSqr) {
                    minDistanceSqr = localDistanceWidth;
                    closetHeightSize = size;
                }
            }
        } else {
            // Reached when no size is at or below the requested height; it falls back to the
            // nearest height overall before the width pass.
            for (Camera.Size size : previewSizeList) {
                int localDistanceHeight = Math.abs(size.height - height);
                if (localDistanceHeight < minDistanceSqr) {
                    minDistanceSqr = localDistanceHeight;
                    closetHeightSize = size;
                }
            }
            for (Camera.Size size : previewSizeList) {
                if (size.height != closetHeightSize.height) {
                    continue;
                }
                int localDistanceWidth = Math.abs(size.width - width);
                if (localDistanceWidth < minDistanceSqr) {
                    minDistanceSqr = localDistanceWidth;
                    closetHeightSize = size;
                }
            }
        }
        LogUtil.log("CameraUtils", "Requested width: " + width + " height: "
                + height + ".Closest preview size: [" + closetHeightSize.width
                + "," + closetHeightSize.height + "]");
        return closetHeightSize;
    }

    public static void enableTorch(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    public static int[] chooseClosestFpsRange(int fps,
                                              Camera.Parameters parameters) {
        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
        int minDistanceSqr = 1000000;
        int[] closestedRange = null;
        // Scaled by 1000 because getSupportedPreviewFpsRange reports frames per second times 1000.
        int fpsInChange = fps * 1000;
        for (int[] range : fpsRanges) {
            int fpsMin = range[0];
            int fpsMax = range[1];
            if (fpsMin > fpsInChange || fpsMax < fpsInChange) {
                continue;
            }
            // The sum reduces to fpsMax - fpsMin, so the narrowest range containing the target
            // wins: for 30 fps, [30000, 30000] beats [15000, 30000].
            int localDistanceSqr = fpsInChange - fpsMin + fpsMax - fpsInChange;
            if (localDistanceSqr < minDistanceSqr) {
                minDistanceSqr = localDistanceSqr;
                closestedRange = range;
            }
        }
        if (closestedRange == null) {
            // Fallback when no range contains the target: a range wholly above is scored by how
            // far its minimum lies above, a range wholly below by how far its maximum lies below,
            // and the smallest gap wins.
            minDistanceSqr = 1000000;
            for (int[] range : fpsRanges) {
                int fpsMin = range[0];
                int fpsMax = range[1];
                if (fpsMin > fpsInChange && fpsMax > fpsInChange) {
                    int fpsDiff = fpsMin - fpsInChange;
                    if (fpsDiff < minDistanceSqr) {
                        minDistanceSqr = fpsDiff;
                        closestedRange = range;
                    }
                } else if (fpsMin < fpsInChange && fpsMax < fpsInChange) {
                    int fpsDiff = fpsInChange - fpsMax;
                    if (fpsDiff < minDistanceSqr) {
                        minDistanceSqr = fpsDiff;
                        closestedRange = range;
                    }
                }
            }
        }
        LogUtil.log("CameraUtils", "Requested fps: " + fps
                + ".Closest frame rate range: [" + closestedRange[0] / 1000.0
                + "," + closestedRange[1] / 1000.0 + "]");
        return closestedRange;
    }

    public static void disableTorch(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
