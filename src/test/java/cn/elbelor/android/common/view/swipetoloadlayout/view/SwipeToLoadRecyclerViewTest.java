/*
 * Robolectric tests for SwipeToLoadRecyclerView. setUp builds a list with one header and thirty
 * 100px rows and records each click, load-more and refresh as a string in events. The first test
 * checks that click positions count the header and that load-more fires once the list is scrolled
 * to its end. The second feeds a downward drag and checks that refresh fires only after its
 * animation has run.
 */
package cn.elbelor.android.common.view.swipetoloadlayout.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SwipeToLoadRecyclerViewTest {
    private SwipeToLoadRecyclerView view;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through to resumed, so it can host the view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SwipeToLoadRecyclerView(activity);
        // The inner RecyclerView needs a layout manager, or it lays out no rows.
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        TextView header = new TextView(activity);
        header.setText("header");
        view.addHeaderView(header);
        // With the header present, the 30 rows fill adapter positions 1 to 30.
        view.setAdapter(new Rows(30));
        view.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                events.add("click " + position);
            }
        });
        view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                events.add("loadMore");
            }
        });
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                events.add("refresh");
            }
        });
        activity.setContentView(view);
        // Idling the main looper runs the pending layout passes, so view holders exist before a
        // test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsMoreAtTheEndAndClickPositionsCountTheHeader() {
        RecyclerView list = view.getRecyclerView();
        // position 0 is the header, so item 1 reports position 2
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Each event records the adapter position the listener received.
        assertEquals("[click 2]", events.toString());

        // 300px does not reach the end, so no load-more is expected yet.
        list.scrollBy(0, 300);
        assertEquals("[click 2]", events.toString());
        // Two large scrolls reach the last row, and afterwards events hold exactly one loadMore.
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100000);
        assertEquals("[click 2, loadMore]", events.toString());

        // the last row is item 29, after the header
        list.findViewHolderForAdapterPosition(30).itemView.performClick();
        assertEquals("[click 2, loadMore, click 30]", events.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingDownRefreshes() {
        // onRefresh comes when the spinner's view animation ends, so let the frames draw it
        ShadowView.setUseRealViewAnimations(true);
        // Real draw traversals let frames run so the view animation advances; both switches are
        // global, which is why finally resets them.
        ShadowView.setUseRealDrawTraversals(true);
        try {
            // All events share this down time, and each later event comes 20 ms after the one
            // before.
            long t = SystemClock.uptimeMillis();
            // The finger starts at y 50 and ends at 600, a 550px pull; the last point repeats for
            // the up event, so it adds no movement.
            float[] ys = {50, 80, 200, 400, 600, 600};
            for (int i = 0; i < ys.length; i++) {
                // The first event is ACTION_DOWN, the last is ACTION_UP, and the four between are
                // ACTION_MOVE.
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // obtain takes down time, event time, action, x, y and meta state; x stays at 100
                // throughout.
                MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0);
                view.dispatchTouchEvent(event);
                // recycle returns the event to the pool after dispatch.
                event.recycle();
            }
            // Right after the up event nothing has fired, since refresh waits for the animation to
            // end.
            assertEquals("[]", events.toString());
            // One second of looper time lets the animation frames run to their end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("[refresh]", events.toString());
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /**
     * Minimal adapter of count plain TextView rows.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The fixed 100px height makes scroll distances predictable: 30 rows span 3000px plus
            // the header.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
