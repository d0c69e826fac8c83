package com.ralnotra.mcdcoreapp.analytics.datalayer;

/**
 * A search the user ran, as reported to analytics: its type, the words, the filters that were on
 * and the number of results.
 */
public class DlaSearch {

    private final String type;
    private final String term;
    private final String results;
    private final String[] filters;

    public DlaSearch(String type, String term, String results, String[] filters) {
        this.type = type;
        this.term = term;
        this.results = results;
        this.filters = filters;
    }

    public String getType() {
        return type;
    }

    public String getTerm() {
        return term;
    }

    public String getResults() {
        return results;
    }

    public String[] getFilters() {
        return filters;
    }
}
