/*
 * Turns a wanted profit, a bid price and an ask price into the amount to invest at Bid so that the
 * rise to Ask earns that profit, plus the rise in percent, shown to two decimals. onCreateView
 * binds the widgets into fields and wires two handlers over them. Calculate validates, parses,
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

public class CalculateNeededProfit extends Fragment {

    static String status="Error";
    EditText Amount , Bid,Ask;
    Button Calculate , Clear;
    TextView ProfitV,ProfitPV,ErrorShow;
    double ResultProfit =0;
    double ResultProfitP =0;
    double Result=0;
    /**
     * Parsed inputs persist across clicks; when parsing fails at Bid or Ask, the values read
     * before it have already been replaced.
     */
    double AmountC=0;
    double BidC=0;
    double AskC=0;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.calculate_needed_amount, parent, false);
        Amount= v.findViewById(R.id.AmountID);
        Bid= v.findViewById(R.id.BidID);
        Ask= v.findViewById(R.id.AskID);
        ProfitV= v.findViewById(R.id.ProfitID);
        ProfitPV= v.findViewById(R.id.ProfitPID);
        Calculate= v.findViewById(R.id.calculateID);
        Clear= v.findViewById(R.id.clear);
        ErrorShow= v.findViewById(R.id.Error);

        Calculate.setOnClickListener(view -> {
            // Fields are checked in the order Bid, Ask, Amount, and Amount holds the wanted profit
            // here; only the first empty field gets an error and focus.
            if (TextUtils.isEmpty(Bid.getText().toString())) {
                Bid.setError("Enter Bid");
                Bid.requestFocus();
            }
            else if (TextUtils.isEmpty(Ask.getText().toString())) {
                Ask.setError("Enter Ask");
                Ask.requestFocus();
            }
            else if (TextUtils.isEmpty(Amount.getText().toString())) {
                Amount.setError("Enter Profit");
                Amount.requestFocus();
            }
            else {
                // A field that is not a number, such as a lone decimal point, gets the error and focus.
                EditText Field = Amount;
                // Parsing still runs in the order Amount, Bid, Ask, so the field flagged for a bad
                // number can differ from the order of the empty checks above.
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
                // This is the profit divided by the gain per unit, times Bid: profit 100, Bid 200
                // and Ask 220 give 100*200/20 = 1000. Ask below Bid makes the result negative and
                // red, and Ask equal to Bid divides by zero, giving Infinity or NaN.
                ResultProfit = (AmountC * BidC) / (AskC - BidC);
                // This is Ask's rise over Bid, in percent: 220*100/200 - 100 = 10.
                ResultProfitP = (AskC * 100 / BidC) - 100;


                // The colour of both views depends only on the sign of ResultProfit, and %.2f uses
                // the default locale.
                if(ResultProfit<0)
                {
                    ProfitV.setTextColor(Color.RED);
                    ProfitPV.setTextColor(Color.RED);
                    ProfitV.setText(String.format("%.2f", ResultProfit));
                    ProfitPV.setText(String.format("%.2f", ResultProfitP));

                }
                else {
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
        // Inputs are reset only when non-empty, and the results are blanked only if Ask had text.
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
