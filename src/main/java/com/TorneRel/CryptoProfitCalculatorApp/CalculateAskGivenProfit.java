/*
 * Turns an amount, a bid price and a wanted profit sum into the sell price that yields that sum,
 * plus the percentage rise that price needs, shown to two decimals. onCreateView binds the widgets
 * to fields and wires two handlers that work on the same fields. Calculate validates, parses,
 * computes and colours, and Clear empties the inputs.
 */
package com.TorneRel.CryptoProfitCalculatorApp;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CalculateAskGivenProfit extends Fragment {
    static String status="Error";
    EditText Amount , Bid,Ask;
    Button Calculate , Clear;
    TextView ProfitV,ProfitPV,ErrorShow;
    double ResultProfit =0;
    double ResultProfitP =0;
    double AmountC=0;
    double BidC=0;
    /**
     * Inputs and results are fields that each successful Calculate overwrites; a parse failure at
     * Bid or Ask leaves the earlier values already updated.
     */
    double AskC=0;
    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.calculate_ask_geven_profit, parent, false);
        Amount= v.findViewById(R.id.AmountID);
        Bid= v.findViewById(R.id.BidID);
        Ask= v.findViewById(R.id.AskID);
        ProfitV= v.findViewById(R.id.ProfitID);
        ProfitPV= v.findViewById(R.id.ProfitPID);
        Calculate= v.findViewById(R.id.calculateID);
        Clear= v.findViewById(R.id.clear);
        ErrorShow= v.findViewById(R.id.Error);

        Calculate.setOnClickListener(view -> {
              // On each click, only the first empty field in the order Amount, Bid, Ask gets an
              // error and focus.
              if (TextUtils.isEmpty(Amount.getText().toString())) {
                        Amount.setError("Enter Amount");
                        Amount.requestFocus();
                    }
                    else if (TextUtils.isEmpty(Bid.getText().toString())) {
                        Bid.setError("Enter Bid");
                        Bid.requestFocus();
                    }
                    else if (TextUtils.isEmpty(Ask.getText().toString()))
                    {
                        Ask.setError("Enter Profit");
                        Ask.requestFocus();
                    }
                    else{
                       // A field that is not a number, such as a lone decimal point, gets the error and focus.
                       EditText Field = Amount;
                       try {
                       AmountC = Double.parseDouble(Amount.getText().toString());
                       Field = Bid;
                       BidC = Double.parseDouble(Bid.getText().toString());
                       Field = Ask;
                       AskC = Double.parseDouble(Ask.getText().toString());
                       } catch (NumberFormatException e) {
                           Field.setError("Enter a number");
                           Field.requestFocus();
                           return;
                       }
                         // Ask is a profit sum here: Amount 1000, profit 100 and Bid 200 give
                         // (1100*200)/1000 = 220. An Amount of 0 divides by zero, giving Infinity
                         // or NaN.
                         ResultProfit = ((AskC+AmountC)*BidC)/AmountC;
                         // This is the rise of that price over Bid, in percent: 220*100/200 - 100
                         // = 10.
                         ResultProfitP = ((ResultProfit*100)/BidC)-100;


                        // The colour follows the sign of ResultProfit only, and %.2f uses the
                        // default locale's decimal separator.
                        if(ResultProfit<0)
                        {
                            ProfitV.setTextColor(Color.RED);
                            ProfitPV.setTextColor(Color.RED);
                            ProfitV.setText(String.format("%.2f", ResultProfit));
                            ProfitPV.setText(String.format("%.2f", ResultProfitP));

                        }
                        else {
                            // An opaque ARGB green, used for zero and positive results.
                            ProfitV.setTextColor(0xFF32CD32);
                            ProfitPV.setTextColor(0xFF32CD32);
                            ProfitV.setText(String.format("%.2f", ResultProfit));
                            ProfitPV.setText(String.format("%.2f", ResultProfitP));

                        }


                    }
});
        Clear.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        // Each input is reset only if it has text, and the result views are blanked only when Ask
        // was non-empty.
        if(!TextUtils.isEmpty(Amount.getText().toString()))
        Amount.setText("");
        if(!TextUtils.isEmpty(Bid.getText().toString()))
        Bid.setText("");
        if(!TextUtils.isEmpty(Ask.getText().toString()))
        {
        Ask.setText("");
        ProfitV.setText("");
        ProfitPV.setText("");
        }
        }
        });

        return v;
        }
        }
