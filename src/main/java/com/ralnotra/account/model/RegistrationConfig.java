package com.ralnotra.account.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The registration form of the market ("user_interface_build.registration"): which optional
 * fields it shows and their rules.
 */
public class RegistrationConfig {

    private List<Field> fields = new ArrayList<>();

    public List<Field> getFields() {
        return fields;
    }

    /** One field of the form, by name ("phoneNumber", "zipCode", ...). */
    public static class Field {
        private String name;
        private boolean show;
        private boolean required;
        private int maxLength;
        private boolean allowCharacters;
        private String validationRule;

        public String getName() {
            return name;
        }

        public boolean getShow() {
            return show;
        }

        public boolean getRequired() {
            return required;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public boolean getAllowCharacters() {
            return allowCharacters;
        }

        public String getValidationRule() {
            return validationRule;
        }
    }
}
