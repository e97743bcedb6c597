/*
 * Holds two public, mutable strings that the details screens build and InfoListAdapter shows.
 */
package app.model;

/**
 * One name and info row of a details screen.
 */
public class AppEntry {
    public String name;
    public String info;

    public AppEntry(String name, String info) {
        this.name = name;
        this.info = info;
    }
}
