/*
 * Shows the stream screen and gives this activity to two listeners: StreamCloseListener on the
 * back bar and StreamPlayUrlListener on the done button.
 */
package com.renlenor.sidebar;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.handlers.StreamCloseListener;
import app.ui.handlers.StreamPlayUrlListener;

import com.renlenor.R;

import e.b.c.j;

public final class StreamActivity extends j {
	public static final int ZERO = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stream);

		((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new StreamCloseListener(this));

		((Button) this.findViewById(R.id.done)).setOnClickListener(new StreamPlayUrlListener(this));
	}
}
