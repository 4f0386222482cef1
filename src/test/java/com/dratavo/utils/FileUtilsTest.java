/*
 * Writes a two-page PDF with PdfBox-Android to a temp file and runs
 * FileUtils.setupPagesOrientation on it with a page list. It then reloads the file to check the
 * rotation stored on each page.
 */
package com.dratavo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dratavo.protocol.Properties;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilsTest {

    @Test
    public void setupPagesOrientationRotatesEachSourcePageAsItsPageSays() throws Exception {
        File file = File.createTempFile("pages", ".pdf");
        // try-with-resources closes the document once it is saved, so the file is complete before
        // FileUtils reads it.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(file);
        }

        assertTrue(FileUtils.setupPagesOrientation(RuntimeEnvironment.getApplication(), file,
                new Properties.Page[]{new Properties.Page(1, 90, true), new Properties.Page(0, 0, true)}, true));

        try (PDDocument document = PDDocument.load(file)) {
            assertEquals(0, document.getPage(0).getRotation());
            assertEquals(90, document.getPage(1).getRotation());
        }
    }
}
