/*
 * Stand-in for the (forked) lljjcoder CityPickerView (not on Maven Central): reads the area data
 * file the app downloaded from the shop server (XML: root/province[@name]/city[@name]/
 * district[@name,@zipcode]) and shows three linked wheels (province, city, district) in a dialog;
 * OK hands the listener province, city, district and the district's zipcode.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Xml;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** A named area with its sub-areas; districts carry a zipcode. */
    private static final class Area {
        final String name;
        final String zipcode;
        final List<Area> children = new ArrayList<Area>();

        Area(String name, String zipcode) {
            this.name = name;
            this.zipcode = zipcode;
        }
    }

    private final Context context;
    private final File dataFile;
    private OnCityItemClickListener listener;

    public CityPickerView(Context context, File dataFile) {
        this.context = context;
        this.dataFile = dataFile;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<Area> provinces;
        try {
            provinces = parse(dataFile);
        } catch (Exception e) {
            Toast.makeText(context, "\u5730\u533a\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        if (provinces.isEmpty()) {
            Toast.makeText(context, "\u5730\u533a\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayout row = new LinearLayout(context);
        final NumberPicker p = new NumberPicker(context);
        final NumberPicker c = new NumberPicker(context);
        final NumberPicker d = new NumberPicker(context);
        for (NumberPicker np : new NumberPicker[]{p, c, d}) {
            row.addView(np, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(p, provinces);
        fill(c, provinces.get(0).children);
        fill(d, provinces.get(0).children.isEmpty() ? new ArrayList<Area>() : provinces.get(0).children.get(0).children);
        p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<Area> cities = provinces.get(newVal).children;
                fill(c, cities);
                fill(d, cities.isEmpty() ? new ArrayList<Area>() : cities.get(0).children);
            }
        });
        c.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(d, provinces.get(p.getValue()).children.get(newVal).children);
            }
        });
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        Area province = provinces.get(p.getValue());
                        Area city = province.children.isEmpty() ? null : province.children.get(c.getValue());
                        Area district = city == null || city.children.isEmpty() ? null : city.children.get(d.getValue());
                        listener.onSelected(province.name, city == null ? "" : city.name,
                                district == null ? "" : district.name,
                                district == null || district.zipcode == null ? "" : district.zipcode);
                    }
                })
                .show();
    }

    private static void fill(NumberPicker picker, List<Area> areas) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).name;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    private static List<Area> parse(File file) throws Exception {
        List<Area> provinces = new ArrayList<Area>();
        InputStream in = new FileInputStream(file);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Area province = null;
            Area city = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                if ("province".equals(parser.getName())) {
                    province = new Area(name, null);
                    provinces.add(province);
                } else if ("city".equals(parser.getName()) && province != null) {
                    city = new Area(name, null);
                    province.children.add(city);
                } else if ("district".equals(parser.getName()) && city != null) {
                    city.children.add(new Area(name, parser.getAttributeValue(null, "zipcode")));
                }
            }
        } finally {
            in.close();
        }
        return provinces;
    }
}
