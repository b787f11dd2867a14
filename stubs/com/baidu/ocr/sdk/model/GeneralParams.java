// Stand-in for the Baidu OCR Android SDK's general-recognition parameters (not served by any
// registry). The stand-in OCR reads only the image file; tesseract has no use for the other
// options, so their setters keep nothing.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralParams {
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setVertexesLocation(boolean vertexesLocation) {
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
