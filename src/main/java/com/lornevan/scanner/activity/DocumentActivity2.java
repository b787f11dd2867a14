/*
 * Lists every Book row in a ListView and hands this activity to the toolbar, selection and tap
 * listeners, which share its public list, adapter and selection state. Rows are read from the
 * database once in onCreate; after that the list changes only in memory, as when a record screen
 * started with requestCode reports a deleted position.
 */
package com.lornevan.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.scan.adapter.ImageListAdapter;
import app.scan.listener.DocumentItemClickListener;
import app.scan.listener.DocumentSelectListener;
import app.scan.listener.DocumentToolBarListener;
import app.scan.main.model.DocumentItem;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved documents: every Book row, opened by its type on a tap.
 */
public class DocumentActivity2 extends Activity {
    /**
     * Filled in the order the query returns rows; a position reported back by a record screen is
     * an index into this list.
     */
    public List<DocumentItem> items = new ArrayList<>();
    public ImageListAdapter adapter;
    public boolean selectMode = false;
    public int selectedCount = 0;
    public TextView countView;
    public View bottomBar;
    /**
     * onActivityResult acts only on results whose request code equals this value.
     */
    public int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("");
        toolBar.rightButton.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new DocumentToolBarListener(this));
        toolBar.setRightOnClickListener(new DocumentSelectListener(this, toolBar));
        countView = findViewById(R.id.selectCount);
        bottomBar = findViewById(R.id.bottomBar);
        // Reads all columns of all rows; getColumnIndexOrThrow fails at once if a name differs, so
        // these names must match the Book table made in MyApplication, targert included.
        Cursor cursor = ((MyApplication) getApplication()).getDatabase()
                .query("Book", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            DocumentItem item = new DocumentItem();
            item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            item.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("imagepath"));
            item.description = cursor.getString(cursor.getColumnIndexOrThrow("des"));
            item.type = cursor.getInt(cursor.getColumnIndexOrThrow("tag"));
            item.target = cursor.getInt(cursor.getColumnIndexOrThrow("targert"));
            item.result = cursor.getInt(cursor.getColumnIndexOrThrow("result"));
            item.resultStr = cursor.getString(cursor.getColumnIndexOrThrow("resultStr"));
            items.add(item);
        }
        // Closed after the loop, once every row has been copied into an item.
        cursor.close();
        adapter = new ImageListAdapter(this, R.layout.item_document, items);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DocumentItemClickListener(this));
    }

    /**
     * A screen that deleted its record returns the record's position: that row leaves the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the record-screen request, a successful result and an explicit position; without
        // the hasExtra check the default 0 would drop the first row.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null && data.hasExtra("position")) {
            // remove(int) removes by index, so position 2 drops the third row; an index outside 0
            // to size-1 throws, and the Book table is not touched here.
            items.remove(data.getIntExtra("position", 0));
            // The adapter was built over items, so notifying it redraws the list without the
            // removed row.
            adapter.notifyDataSetChanged();
        }
    }
}
