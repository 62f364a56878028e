package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's chat text: a literal and the texts appended to it; the console prints no formatting, so none is kept. */
public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27692(class_124 format) {
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
