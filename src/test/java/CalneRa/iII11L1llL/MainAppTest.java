/*
 * Drives the JavaFX windows of MainApp through its login, box-opening, zip export, redemption and
 * copy flows. Each test starts a fresh MainApp and walks it forward with the helpers start, login,
 * win and redeem, where each one builds on the one before it. Windows and controls are found by
 * matching their title or text against MainApp's private static encodedStrings, read through
 * text(index). Any UI work runs on the FX thread through fx, and closeWindows hides every window
 * after each test.
 */
package CalneRa.iII11L1llL;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import net.lingala.zip4j.ZipFile;

import org.apache.commons.collections.list.AbstractHashMap;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainAppTest {

    private MainApp app;

    @BeforeAll
    static void startToolkit() {
        // Platform.startup may only run once per JVM, so it sits in a static @BeforeAll.
        Platform.startup(() -> { });
        // Without this, hiding the last window in closeWindows would end the FX toolkit, and later
        // tests' runLater tasks would never run.
        Platform.setImplicitExit(false);
    }

    @AfterEach
    void closeWindows() throws Exception {
        fx(() -> {
            // The list is copied first because hiding a window removes it from Window.getWindows()
            // while the list is being walked.
            new ArrayList<>(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }

    @Test
    void loginNeedsThePassPassword() throws Exception {
        Stage login = start();
        submit(login, "");
        // An empty password leaves the login window open and shows the label text(31).
        assertTrue(labels(login).contains(text(31)));
        assertTrue(login.isShowing());

        submit(login, text(30));
        assertFalse(login.isShowing());
        assertTrue(window(5).isShowing());
    }

    @Test
    void openingBoxesWinsAtTheTarget() throws Exception {
        Stage box = login();
        Button openBtn = button(box, 8);
        int clicks = 0;
        while (!openBtn.isDisabled()) {
            // This bounds the loop, so a button that never disables fails the test instead of
            // hanging it.
            assertTrue(clicks < 100);
            clicks++;
            fx(() -> {
                openBtn.fire();
                return null;
            });
            List<String> shown = labels(box);
            // After the third click, for example, one label reads text(25) followed by "3".
            assertTrue(shown.contains(text(25) + clicks));
            assertTrue(shown.contains(text(openBtn.isDisabled() ? 26 : 29)));
        }
        assertTrue(clicks >= 10);
        // Both calls only check that these buttons exist, because button() throws when no match is
        // found.
        button(box, 27);
        button(box, 28);
    }

    @Test
    void exportWritesTheEncryptedZip(@TempDir Path dir) throws Exception {
        win();
        String redeemCode = (String) field("redeemCode").get(app);
        File out = dir.resolve("code.zip").toFile();
        Method write = MainApp.class.getDeclaredMethod("writeEncryptedZip", File.class, String.class, String.class);
        write.setAccessible(true);
        // The zip is then opened with text(18) as its password, so the third argument works as
        // that password.
        write.invoke(app, out, redeemCode, text(18));

        try (ZipFile zip = new ZipFile(out, text(18).toCharArray())) {
            assertEquals(2, zip.getFileHeaders().size());
            try (InputStream in = zip.getInputStream(zip.getFileHeader(text(22)))) {
                assertEquals(text(21), new String(in.readAllBytes()));
            }
            try (InputStream in = zip.getInputStream(zip.getFileHeader(text(19)))) {
                byte[] data = Base64.getDecoder().decode(in.readAllBytes());
                byte[] pass = text(20).getBytes();
                for (int i = 0; i < data.length; i++) {
                    // Each byte is XORed with 240, has 3 taken away and is masked to 0..255, then
                    // XORed with the password byte at i modulo its length. For example, byte 0xF5
                    // gives 0x05, then 2, then 2 XOR pass[i].
                    data[i] = (byte) ((((data[i] ^ 240) - 3) & 255) ^ pass[i % pass.length]);
                }
                assertEquals(redeemCode, new String(data));
            }
        }
        // Neither entry's name may be left behind as a file in the working directory.
        assertFalse(new File(text(19)).exists());
        assertFalse(new File(text(22)).exists());
    }

    @Test
    void redeemNeedsTheRightCode() throws Exception {
        Stage box = win();
        Button redeemBtn = button(box, 28);
        fx(() -> {
            redeemBtn.fire();
            return null;
        });
        // The redeem button stays disabled while the dialog is open.
        assertTrue(redeemBtn.isDisabled());
        Stage dialog = window(10);
        fx(() -> {
            button(dialog, 12).fire();
            return null;
        });
        // Submitting the empty field keeps the dialog open and shows text(24).
        assertTrue(labels(dialog).contains(text(24)));

        // what the close box sends, then the close itself
        fx(() -> {
            dialog.fireEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSE_REQUEST));
            dialog.hide();
            return null;
        });
        // Closing the dialog through its close request enables the button again.
        assertFalse(redeemBtn.isDisabled());

        redeem(box);
        assertTrue(window(5).isShowing());
        assertTrue(labels(box).contains(text(13)));
    }

    @Test
    void copyPutsTheResultOnTheClipboard() throws Exception {
        Stage box = win();
        redeem(box);
        String copied = fx(() -> {
            button(box, 15).fire();
            // The clipboard is read in the same FX task, because getSystemClipboard must be called
            // on the FX thread.
            return Clipboard.getSystemClipboard().getString();
        });
        assertEquals(text(23), copied);
    }

    private Stage start() throws Exception {
        app = new MainApp();
        fx(() -> {
            // The Stage is built inside the task because JavaFX only lets Stages be created on the
            // FX thread.
            app.start(new Stage());
            return null;
        });
        return window(0);
    }

    private void submit(Stage login, String password) throws Exception {
        fx(() -> {
            ((TextField) login.getScene().getRoot().lookup(".password-field")).setText(password);
            // The field is found by its style class and cast to TextField, which PasswordField
            // extends.
            button(login, 4).fire();
            return null;
        });
    }

    private Stage login() throws Exception {
        submit(start(), text(30));
        return window(5);
    }

    private Stage win() throws Exception {
        Stage box = login();
        Button openBtn = button(box, 8);
        fx(() -> {
            // Fires at most 100 times in one FX task, stopping once the button disables.
            for (int i = 0; i < 100 && !openBtn.isDisabled(); i++) {
                openBtn.fire();
            }
            return null;
        });
        return box;
    }

    private void redeem(Stage box) throws Exception {
        String redeemCode = (String) field("redeemCode").get(app);
        fx(() -> {
            button(box, 28).fire();
            // The dialog is looked up in the same task right after the fire, and the assertion
            // below fails fx through an ExecutionException if a correct code leaves it showing.
            Stage dialog = window(10);
            ((TextField) dialog.getScene().getRoot().lookup(".text-field")).setText(redeemCode);
            button(dialog, 12).fire();
            assertFalse(dialog.isShowing());
            return null;
        });
    }

    private static String text(int index) throws Exception {
        @SuppressWarnings("unchecked")
        List<String> encodedStrings = (List<String>) field("encodedStrings").get(null);
        // An index outside encodedStrings throws, which fails the calling test.
        return AbstractHashMap.newMap(encodedStrings.get(index));
    }

    private static Field field(String name) throws Exception {
        Field field = MainApp.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The showing window whose title is the string at that index. */
    private static Stage window(int titleIndex) throws Exception {
        String title = text(titleIndex);
        // Every window is cast to Stage, and orElseThrow raises NoSuchElementException when no
        // title matches.
        return (Stage) Window.getWindows().stream()
                .filter(w -> title.equals(((Stage) w).getTitle()))
                .findFirst().orElseThrow();
    }

    private static List<Node> nodes(Stage stage) {
        // lookupAll("*") also returns the root itself, along with every node under it.
        return new ArrayList<>(stage.getScene().getRoot().lookupAll("*"));
    }

    private static List<String> labels(Stage stage) {
        List<String> texts = new ArrayList<>();
        for (Node node : nodes(stage)) {
            if (node instanceof Labeled) {
                texts.add(((Labeled) node).getText());
            }
        }
        return texts;
    }

    private static Button button(Stage stage, int textIndex) throws Exception {
        String text = text(textIndex);
        return (Button) nodes(stage).stream()
                .filter(n -> n instanceof Button && text.equals(((Button) n).getText()))
                .findFirst().orElseThrow();
    }

    private static <T> T fx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        // Waits at most 30 seconds. A failure inside work comes back as an ExecutionException, and
        // an overrun comes back as a TimeoutException.
        return task.get(30, TimeUnit.SECONDS);
    }
}
