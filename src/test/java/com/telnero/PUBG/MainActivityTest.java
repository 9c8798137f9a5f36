package com.telnero.PUBG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telnero.PUBG.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsRowsAfterLoading() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(0, recycler.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);

        assertEquals(13, recycler.getAdapter().getItemCount());
        TextView header = (TextView) recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("General", header.getText().toString());
    }
}
