/*
 * Turns an amount, a buy price and a sell price into the money gained or lost and the percentage
 * change, shown to two decimals. onCreateView inflates the layout, stores the widgets in fields
 * and attaches two handlers. Calculate validates, parses, computes and colours the result, and
 * Clear empties the inputs.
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

public class CalculateProfit extends Fragment {

    static String status="Error";
    EditText Amount , Bid,Ask;
    Button Calculate , Clear;
    TextView ProfitV,ProfitPV,ErrorShow;
    double ResultProfit =0;
    double ResultProfitP =0;
    /**
     * Parsed values stay in fields between clicks; a parse failure at Bid or Ask happens after the
     * earlier fields were already overwritten.
     */
    double AmountC=0;
    double BidC=0;
    double AskC=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Every id looked up below must exist in this layout, or the later setOnClickListener
        // calls throw on a null field.
        View v = inflater.inflate(R.layout.calculate_profit, parent, false);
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
                        Ask.setError("Enter Ask");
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
                        // This is Amount scaled by Ask/Bid, minus Amount: 1000 at Bid 200 and Ask
                        // 220 gives 1100 - 1000 = 100. Ask below Bid makes it negative.
                        ResultProfit = (AmountC*AskC/BidC)-AmountC;
                        // This is the percent change from Bid to Ask: 220*100/200 - 100 = 10. A
                        // Bid of 0 yields Infinity or NaN in both results.
                        ResultProfitP = (AskC * 100/BidC)-100;


                        // A loss shows red and anything else shows green; both views follow the
                        // sign of ResultProfit, and %.2f uses the default locale's separator.
                        if(ResultProfit<0)
                        {
                            ProfitV.setTextColor(Color.RED);
                            ProfitPV.setTextColor(Color.RED);

                            ProfitV.setText(String.format("%.2f", ResultProfit));
                            ProfitPV.setText(String.format("%.2f", ResultProfitP));
                        }
                        else
                            {
                                // 0xFF32CD32 is an opaque ARGB green.
                                ProfitV.setTextColor(0xFF32CD32);
                                ProfitPV.setTextColor(0xFF32CD32);

                                ProfitV.setText(String.format("%.2f", ResultProfit));
                                ProfitPV.setText(String.format("%.2f", ResultProfitP));
                            }
                    }
});
        Clear.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v)
        {
        // Inputs are cleared only when non-empty, and the result views only when Ask had text.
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
