/*
 * A settings entry built with a fluent builder, where each withX call stores one value and build()
 * wraps the builder itself. Settings reads and writes through that builder, so setSelected changes
 * the builder, and two Settings built from one builder share a single selection. Ints that are
 * never set stay 0, and strings and arrays that are never set stay null.
 */
package com.telnero.PUBG.config;

public class Settings {

    private SettingsBuilder builder;

    private Settings(SettingsBuilder builder) {
        this.builder = builder;
    }

    public int getLayout() {
        return builder.layout;
    }

    public int getTitle() {
        return builder.title;
    }

    public String getLabel() {
        return builder.label;
    }

    public String[] getValues() {
        return builder.values;
    }

    public int getSelected() {
        return builder.selected;
    }

    public void setSelected(int selected) {
        builder.selected = selected;
    }

    public static class SettingsBuilder {

        private int layout, title, selected;
        private String label;
        private String[] values;

        public SettingsBuilder withLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public SettingsBuilder withTitle(int title) {
            this.title = title;
            return this;
        }

        public SettingsBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Sets the selection and its values together; nothing checks selected against the array
         * length.
         */
        public SettingsBuilder withSelection(int selected, String[] values) {
            this.selected = selected;
            this.values = values;
            return this;
        }

        public Settings build() {
            return new Settings(this);
        }
    }

}
