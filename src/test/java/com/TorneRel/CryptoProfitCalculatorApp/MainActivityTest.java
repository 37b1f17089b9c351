/*
 * Drives MainActivity under Robolectric as a user would: items are picked from the action bar's
 * menu, the fragment then in the container is checked by class, and its fields are filled and its
 * buttons clicked. Helpers chain: open picks an item and returns the shown calculator's view,
 * which calculate and assertResults then work on.
 */
package com.TorneRel.CryptoProfitCalculatorApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance per test, so every test starts from a freshly created,
     * started and resumed activity showing CalculateProfit.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private View shown(Class<? extends Fragment> calculator) {
        // Fragment commits from show are asynchronous; idling the main looper runs them so the
        // container holds the newly picked calculator.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(calculator, fragment.getClass());
        return fragment.getView();
    }

    /** Picks an item of the options menu that the action bar shows. */
    private void pick(int menuItem) {
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // True only if the menu has the item and something handles it, so a missing id or an
        // unhandled selection fails the test.
        assertTrue(actionBar.getMenu().performIdentifierAction(menuItem, 0));
    }

    private View open(int menuItem, Class<? extends Fragment> calculator) {
        pick(menuItem);
        return shown(calculator);
    }

    private static void calculate(View calculator, String amount, String bid, String ask) {
        view(calculator, R.id.AmountID).setText(amount);
        view(calculator, R.id.BidID).setText(bid);
        view(calculator, R.id.AskID).setText(ask);
        // The fields are set first because the click reads them at once; all these ids are shared
        // by every calculator layout.
        calculator.findViewById(R.id.calculateID).performClick();
    }

    private static TextView view(View calculator, int id) {
        return calculator.findViewById(id);
    }

    private static void assertResults(View calculator, String profit, String profitP, int colour) {
        assertEquals(profit, view(calculator, R.id.ProfitID).getText().toString());
        assertEquals(profitP, view(calculator, R.id.ProfitPID).getText().toString());
        // Both result views must carry the same colour, whichever sign the result has.
        assertEquals(colour, view(calculator, R.id.ProfitID).getCurrentTextColor());
        assertEquals(colour, view(calculator, R.id.ProfitPID).getCurrentTextColor());
    }

    @Test
    public void startsOnCalculateProfitAndTheMenuReachesEveryScreen() {
        shown(CalculateProfit.class);
        open(R.id.menu_needed_amount, CalculateNeededProfit.class);
        open(R.id.menu_ask_given_profit, CalculateAskGivenProfit.class);
        open(R.id.menu_ask_given_percentage, CalculateAskGivenPProfit.class);
        open(R.id.menu_profit, CalculateProfit.class);

        pick(R.id.menu_guide);
        // The guide is started as a separate activity, so the check reads the recorded intent
        // rather than the container.
        assertEquals(Guid.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideShowsTheBundledPageAndLeadsUpToTheCalculators() throws Exception {
        Guid guide = Robolectric.buildActivity(Guid.class).setup().get();
        WebView page = guide.findViewById(R.id.guidid);
        assertEquals("file:///android_asset/Guid.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = guide.getAssets().open("Guid.html")) {
            assertTrue(new String(asset.readAllBytes()).contains("Amount 200, Bid 50, Ask 55"));
        }
        // Reads the parent declared for Guid, which up navigation returns to.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(guide));
    }

    @Test
    public void eachCalculatorComputesItsWorkedExample() {
        // The colour a gain is expected in.
        int green = 0xFF32CD32;
        View profit = shown(CalculateProfit.class);
        calculate(profit, "200", "50", "55");
        // The expected values fit 200 / 50 = 4 units sold at 55 for 220: a profit of 20, which is
        // 10% of 200.
        assertResults(profit, "20.00", "10.00", green);

        View needed = open(R.id.menu_needed_amount, CalculateNeededProfit.class);
        calculate(needed, "20", "50", "55");
        // Inverse of the first case: a profit of 20 with a spread of 5 needs 4 units, so 4 x 50 =
        // 200 invested.
        assertResults(needed, "200.00", "10.00", green);

        View askForProfit = open(R.id.menu_ask_given_profit, CalculateAskGivenProfit.class);
        calculate(askForProfit, "200", "50", "20");
        // 4 units must each gain 20 / 4 = 5, so the ask is 55; this calculator shows the ask in
        // ProfitID.
        assertResults(askForProfit, "55.00", "10.00", green);

        View askForPercentage = open(R.id.menu_ask_given_percentage, CalculateAskGivenPProfit.class);
        calculate(askForPercentage, "200", "50", "10");
        // A 10% gain on 50 gives 55; ProfitPID then holds the profit, 4 x 5 = 20, not a
        // percentage.
        assertResults(askForPercentage, "55.00", "20.00", green);
    }

    @Test
    public void aLossShowsInRed() {
        View profit = shown(CalculateProfit.class);
        calculate(profit, "200", "50", "45");
        // The same 4 units sold at 45 bring 180, so both the amount and the percentage turn
        // negative.
        assertResults(profit, "-20.00", "-10.00", Color.RED);
    }

    @Test
    public void theFirstEmptyFieldGetsTheErrorAndNothingIsComputed() {
        View profit = shown(CalculateProfit.class);
        calculate(profit, "200", "", "");
        // Ask is empty as well but carries no error: checking stops at the first failing field.
        assertNull(view(profit, R.id.AskID).getError());
        assertEquals("Enter Bid", view(profit, R.id.BidID).getError().toString());
        assertEquals("", view(profit, R.id.ProfitID).getText().toString());

        // This calculator checks Bid and Ask before Amount, which holds the profit.
        View needed = open(R.id.menu_needed_amount, CalculateNeededProfit.class);
        calculate(needed, "", "", "");
        assertNull(view(needed, R.id.AmountID).getError());
        assertEquals("Enter Bid", view(needed, R.id.BidID).getError().toString());
        calculate(needed, "", "50", "55");
        assertEquals("Enter Profit", view(needed, R.id.AmountID).getError().toString());
        assertEquals("", view(needed, R.id.ProfitID).getText().toString());
    }

    @Test
    public void aFieldThatIsNotANumberGetsTheErrorAndNothingIsComputed() {
        int[] menuItems = {R.id.menu_profit, R.id.menu_needed_amount,
                R.id.menu_ask_given_profit, R.id.menu_ask_given_percentage};
        Class<?>[] calculators = {CalculateProfit.class, CalculateNeededProfit.class,
                CalculateAskGivenProfit.class, CalculateAskGivenPProfit.class};
        for (int i = 0; i < menuItems.length; i++) {
            View calculator = open(menuItems[i], calculators[i].asSubclass(Fragment.class));
            // "." passes the empty check but is not a number, so the Bid field reports it in every
            // calculator.
            calculate(calculator, "20", ".", "55");
            assertEquals("Enter a number", view(calculator, R.id.BidID).getError().toString());
            assertEquals("", view(calculator, R.id.ProfitID).getText().toString());
        }
    }

    @Test
    public void clearEmptiesTheFieldsAndWithAskTheResults() {
        View profit = shown(CalculateProfit.class);
        calculate(profit, "200", "50", "55");
        view(profit, R.id.clear).performClick();
        for (int id : new int[] {R.id.AmountID, R.id.BidID, R.id.AskID, R.id.ProfitID, R.id.ProfitPID}) {
            assertEquals("", view(profit, id).getText().toString());
        }

        calculate(profit, "200", "50", "55");
        // With Ask emptied, the second clear still empties Amount but leaves the earlier result
        // showing.
        view(profit, R.id.AskID).setText("");
        view(profit, R.id.clear).performClick();
        assertEquals("", view(profit, R.id.AmountID).getText().toString());
        assertEquals("20.00", view(profit, R.id.ProfitID).getText().toString());
    }
}
