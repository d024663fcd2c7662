package com.jallera.myvideostatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhojpuri.hot.videos.desi.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests share: the main screen's tabs, the screens that they open, and a
 * status server on the port that the url setting names.
 */
public class Screens {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity as the host would and turns to the tab at index. */
    public static ViewPager main(int index) {
        ViewPager pager = (ViewPager) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.pager);
        pager.setCurrentItem(index, false);
        idle();
        return pager;
    }

    /** The pager's current tab. */
    public static Fragment tab(ViewPager pager) {
        return ((MainActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that intent names and runs the main looper until it has loaded. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 500 && screen.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        return screen;
    }

    /** Serves each body after its path, as the status server does. */
    public static HttpServer serve(String... pathsAndBodies) throws IOException {
        final Map<String, String> files = new HashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            files.put(pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = files.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println("  [" + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
