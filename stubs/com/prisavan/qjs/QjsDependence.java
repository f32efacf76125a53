// Stand-in for the watch-face script SDK's module dependence (com.prisavan.qjs, not served): a script module
// a widget needs and the file that holds it. The SDK's own base modules and import form are not known here:
// baseDependences() is empty and toQjs() gives a plain import line.
package com.prisavan.qjs;

import java.util.ArrayList;
import java.util.List;

public class QjsDependence {
    private final String module;
    private final String file;

    public QjsDependence(String module, String file) {
        this.module = module;
        this.file = file;
    }

    public static List<QjsDependence> baseDependences() {
        return new ArrayList<>();
    }

    public String getModule() {
        return module;
    }

    public String toQjs() {
        return "import { " + module + " } from \"" + file + "\";";
    }
}
