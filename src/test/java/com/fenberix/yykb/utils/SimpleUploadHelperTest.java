/*
 * Uploads a small temp file to the backend's file address through SimpleUploadHelper, then
 * downloads it again by the file id the upload answered and checks that the text comes back
 * unchanged. The upload reports through a callback, so a CountDownLatch with a 10-second limit
 * turns it into a blocking wait.
 */
package com.fenberix.yykb.utils;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.http.core.HttpRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SimpleUploadHelperTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void anUploadedAvatarIsKeptUnderTheFileIdTheBackendAnswers() throws Exception {
        File image = File.createTempFile("avatar", ".jpg");
        FileWriter writer = new FileWriter(image);
        writer.write("avatar bytes");
        writer.close();
        // The address as the profile screen builds it.
        String fileUrl = ConfigManager.getInstance().getFileUrl();
        // The address is fileUrl, then "up?f=" with the temp file's name, then "&t=" with the app
        // id followed by a literal 0.
        String url = String.format("%sup?f=%s&t=%s0", fileUrl, image.getName(), DeviceInfo.getAppId());
        final CountDownLatch done = new CountDownLatch(1);
        // Slot 0 takes the result code and slot 1 the message; both are written in the callback
        // before countDown, and read only after await.
        final Object[] result = new Object[2];
        SimpleUploadHelper.getInstance().addTask(url, image.getPath(), new ResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg) {
                result[0] = resultCode;
                result[1] = resultMsg;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, result[0]);
        // The test expects the message to be JSON that gson maps to UploadFile, and takes the file
        // id from it.
        String fileId = AppConfig.gson.fromJson((String) result[1], UploadFile.class).getFileId();
        // A plain GET of fileUrl plus the file id must return the exact text written to the temp
        // file.
        assertEquals("avatar bytes", new HttpRequest<String>(fileUrl + fileId, null, null, String.class).execute());
    }
}
