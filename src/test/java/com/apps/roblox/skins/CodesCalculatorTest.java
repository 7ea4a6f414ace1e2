/*
 * Robolectric tests of the codes list and the calculator, each reached by tapping its tile on the
 * dashboard, with the test API server reset before every test. The codes tests check paging on
 * scroll, copying a code, and the empty text on a server error. The calculator tests check the
 * 0.0035 factor and how empty, non-numeric and typed input are handled.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.activity.CodeActivity;
import com.apps.roblox.skins.activity.DashboardActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodesCalculatorTest {
    @Before
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * T is inferred from the assignment at the call, so a tile that opens another activity shows
     * up as a ClassCastException in the test.
     */
    private static <T extends android.app.Activity> T openTile(int tile) {
        DashboardActivity dashboard = TestApp.toDashboard();
        dashboard.findViewById(tile).performClick();
        return TestApp.next(dashboard);
    }

    private static void scrollToEnd(RecyclerView list) {
        // 100_000 is far past any content height, so the scroll reaches the last row whatever the
        // row size; idling lets the list react.
        list.scrollTo(0, 100_000);
        TestApp.idle();
    }

    @Test
    public void codesArePagedOnScrollAndCopiedWithAToast() {
        CodeActivity codes = openTile(R.id.code);
        assertEquals("Codes", codes.binding.title.getText().toString());
        // The first page holds ten codes, and the progress bar must be gone once they arrive.
        TestApp.idleUntil(() -> codes.codeList.size() == 10, 5000);
        assertEquals(View.GONE, codes.binding.progressBar.getVisibility());
        RecyclerView list = codes.binding.recyclerView;
        TestApp.idleUntil(() -> list.getHeight() > 0, 5000);
        // Reaching the end of the list requests the next page, which brings it to 15.
        SkinsTest.scrollToEndTwice(list);
        TestApp.idleUntil(() -> codes.codeList.size() == 15, 5000);
        // A further scroll and a second of running must leave the list at 15, so paging stops
        // after the last page.
        scrollToEnd(list);
        TestApp.runFor(1000);
        assertEquals(15, codes.codeList.size());
        assertEquals(View.GONE, codes.binding.emptyText.getVisibility());
        // The list's first child holds the rows, so index 14 is the fifteenth code, whose copy
        // must put SKINCODE015 on the clipboard.
        View row = ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(14);
        row.findViewById(R.id.copyImage).performClick();
        ClipboardManager clipboard = codes.getSystemService(ClipboardManager.class);
        assertEquals("SKINCODE015", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
        codes.binding.backButton.performClick();
        assertTrue(codes.isFinishing());
    }

    @Test
    public void aServerErrorShowsTheEmptyText() {
        // With /codes in the server's failing set, the screen must end with the empty text shown,
        // no progress bar and an empty list.
        TestApp.server().failing.add("/codes");
        CodeActivity codes = openTile(R.id.code);
        TestApp.idleUntil(() -> codes.binding.emptyText.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, codes.binding.progressBar.getVisibility());
        assertTrue(codes.codeList.isEmpty());
    }

    @Test
    public void theCalculatorMultipliesBy00035AndRefusesAnEmptyValue() {
        CalculatorActivity calculator = openTile(R.id.calculator);
        assertEquals("Calculator", calculator.binding.title.getText().toString());
        EditText value = calculator.binding.valueInput;
        // Clicking with nothing typed shows a toast and leaves resultText blank.
        calculator.findViewById(R.id.calculateButton).performClick();
        assertEquals("Value Cannot Be Empty", ShadowToast.getTextOfLatestToast());
        assertEquals("", calculator.binding.resultText.getText().toString());
        value.setText("1000");
        calculator.findViewById(R.id.calculateButton).performClick();
        // The expected text is built from the same double product, so the screen must print the
        // double with the same formatting.
        assertEquals("Result Value: " + (1000 * 0.0035), calculator.binding.resultText.getText().toString());
        // A lone dot is accepted by the field but is not a number, so the second toast is shown.
        value.setText(".");
        calculator.findViewById(R.id.calculateButton).performClick();
        assertEquals("Value Must Be A Number", ShadowToast.getTextOfLatestToast());
        calculator.binding.backButton.performClick();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void theValueFieldTakesOnlyANumber() {
        CalculatorActivity calculator = openTile(R.id.calculator);
        EditText value = calculator.binding.valueInput;
        value.requestFocus();
        // Keys go to the focused field as down/up pairs. The letter A is dropped, so the text is
        // 12 and the result uses 12 * 0.0035.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2}) {
            value.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            value.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("12", value.getText().toString());
        calculator.findViewById(R.id.calculateButton).performClick();
        assertEquals("Result Value: " + (12 * 0.0035), calculator.binding.resultText.getText().toString());
    }
}
