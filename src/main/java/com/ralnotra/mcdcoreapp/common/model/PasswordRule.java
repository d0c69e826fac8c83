package com.ralnotra.mcdcoreapp.common.model;

/**
 * One password rule of the market configuration ("user_interface_build.password_rules"): the name
 * of the string resource that describes it, and the regular expression that a password must match.
 */
public class PasswordRule {

    private String name;
    private String validationRule;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValidationRule() {
        return validationRule;
    }

    public void setValidationRule(String validationRule) {
        this.validationRule = validationRule;
    }
}
