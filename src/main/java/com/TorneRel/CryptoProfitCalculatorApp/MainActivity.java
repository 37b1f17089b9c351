/*
 * Swaps calculator fragments in one container; each menu pick builds a new instance, so input
 * typed on the previous screen is not kept, while the guide opens as a separate activity.
 */
package com.TorneRel.CryptoProfitCalculatorApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The launcher: shows one calculator at a time, CalculateProfit first. The options menu switches
 * between the calculators and opens the guide.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // After recreation the fragment manager restores the calculator that was showing; adding
        // one here would replace it.
        if (savedInstanceState == null) show(new CalculateProfit());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_profit) show(new CalculateProfit());
        else if (id == R.id.menu_needed_amount) show(new CalculateNeededProfit());
        else if (id == R.id.menu_ask_given_profit) show(new CalculateAskGivenProfit());
        else if (id == R.id.menu_ask_given_percentage) show(new CalculateAskGivenPProfit());
        else if (id == R.id.menu_guide) startActivity(new Intent(this, Guid.class));
        else return super.onOptionsItemSelected(item);
        // Handled items report the selection as consumed; other ids fall through to the
        // superclass.
        return true;
    }

    private void show(Fragment calculator) {
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous calculator.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, calculator).commit();
    }
}
