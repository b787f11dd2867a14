// Stand-in for the Baidu OCR Android SDK's access token (not served by any registry); the local
// stand-in OCR needs no token, so it carries nothing.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
