// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;

/** The card form: name on card, card number, expiry (MM/YY) and security code fields. */
public final class CardView extends LinearLayout {

    private final EditText holderName;
    private final EditText number;
    private final EditText expiry;
    private final EditText securityCode;
    private CardComponent component;

    /** Used when a layout inflates the view. */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        holderName = field(context, "Name on card");
        number = field(context, "Card number");
        expiry = field(context, "Expiry date (MM/YY)");
        securityCode = field(context, "Security code");
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (component != null) {
                    component.onInput(text(holderName), text(number), text(expiry), text(securityCode));
                }
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    private static String text(EditText field) {
        return field == null ? "" : field.getText().toString();
    }

    /** Binds the form to its component: field changes go to it. */
    public void attach(CardComponent component, LifecycleOwner owner) {
        this.component = component;
    }

    /** Highlights the fields with errors: an empty field is marked as needed, a malformed one with its message. */
    public void highlightValidationErrors() {
        EditText[] fields = {holderName, number, expiry, securityCode};
        for (int i = 0; i < fields.length; i++) {
            String problem = CardComponentState.problem(i, text(fields[i]));
            if (problem != null) {
                fields[i].setError(problem);
            }
        }
    }
}
