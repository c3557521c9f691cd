/*
 * Tests the tidier end to end by pointing user.home at a JUnit temporary folder, seeding a Desktop
 * there and running FenreRen.main. The helpers write and read UTF-8 files relative to that folder,
 * and the assertions check where each file ends up, across two runs and with no Desktop at all.
 */
package fenreren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FenreRenTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    // Run the tidier with the temporary folder as the user's home
    private void tidy() {
        String userHome = System.getProperty("user.home");
        // The finally block puts the real home back even if main throws, so later tests are
        // unaffected.
        System.setProperty("user.home", home.getRoot().getPath());
        try {
            FenreRen.main(new String[0]);
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    private void write(String path, String contents) throws IOException {
        File file = new File(home.getRoot(), path);
        // This creates Desktop and, for docs/inside.txt, the nested docs folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), contents.getBytes("UTF-8"));
    }

    private void assertHolds(String path, String contents) throws IOException {
        assertEquals(contents, new String(Files.readAllBytes(new File(home.getRoot(), path).toPath()), "UTF-8"));
    }

    @Test
    public void movesFilesByExtensionAndNumbersTakenNames() throws IOException {
        // A first run makes bin and the extension folders
        write("Desktop/a.txt", "a");
        write("Desktop/b.txt", "b");
        write("Desktop/photo.tar.gz", "photo");
        // Each of these files is expected to stay where it is.
        for (String name : new String[] {"x.lnk", "tidy-files.jar", "README", ".profile", "docs/inside.txt"}) {
            write("Desktop/" + name, name);
        }
        tidy();
        assertHolds("Desktop/bin/.txt/a.txt", "a");
        // Only the last suffix picks the folder, so photo.tar.gz lands in .gz.
        assertHolds("Desktop/bin/.gz/photo.tar.gz", "photo");

        // A second run finds a.txt taken, and b.txt with b-1.txt
        write("Desktop/bin/.txt/b-1.txt", "b1");
        // With b.txt and b-1.txt already taken, the new b.txt must become b-2.txt.
        write("Desktop/a.txt", "new a");
        write("Desktop/b.txt", "new b");
        tidy();
        assertHolds("Desktop/bin/.txt/a-1.txt", "new a");
        // The b.txt moved by the first run stays untouched.
        assertHolds("Desktop/bin/.txt/b.txt", "b");
        assertHolds("Desktop/bin/.txt/b-2.txt", "new b");

        // Excluded and dot-free names stay on the Desktop
        String[] left = new File(home.getRoot(), "Desktop").list();
        Arrays.sort(left);
        // bin is the only new entry, and the seeded subfolder is not descended into.
        assertArrayEquals(new String[] {".profile", "README", "bin", "docs", "tidy-files.jar", "x.lnk"}, left);
        assertHolds("Desktop/docs/inside.txt", "docs/inside.txt");
    }

    @Test
    public void missingDesktopMovesNothing() {
        tidy();
        // No Desktop or bin is created when there is no Desktop to tidy.
        assertEquals(0, home.getRoot().list().length);
    }
}
