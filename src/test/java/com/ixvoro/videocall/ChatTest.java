/*
 * Tests the chat list, the chat and the profile. list builds NamelistActivity for a given possop.
 * chat builds a CallActivity over the static lists that list(0) has just filled. row waits until
 * RecyclerView has laid out the asked-for row. Tests that expect ads call launch first; otherwise
 * Splashscreen.config stays null after AppTest's reset.
 */
package com.ixvoro.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The chat list, chat and profile. */
public class ChatTest extends AppTest {

    static NamelistActivity list(int possop) {
        // The intent carries possop, the same extra that MainActivity's buttons send.
        return Robolectric.buildActivity(NamelistActivity.class,
                new Intent().putExtra("possop", possop)).setup().get();
    }

    static View row(RecyclerView recycler, int position) throws InterruptedException {
        // A row's holder exists only after a layout pass, and that pass needs the looper to run.
        await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheProfilesInOrderWithAdsOff() throws Exception {
        NamelistActivity list = list(0);
        // With ads off, the loader is already hidden right after setup.
        assertFalse(list.loader.dialog.isShowing());
        // 20 profiles and no ad rows; the same list has 24 rows once ads are on.
        assertEquals(20, list.adapter.getItemCount());
        // array_name is static, so it holds whichever list was built last, here the one for possop
        // 0.
        assertEquals(Arrays.asList("Nikita", "Asha", "Ishani"), NamelistActivity.array_name.subList(0, 3));
        View first = row(list.recyclerView, 0);
        assertEquals("Nikita", text(first, R.id.row_name));
        assertEquals("How Are You..?", text(first, R.id.row_msg));
    }

    @Test
    public void adRowsStandAtEverySixthRowFromFacebookOrAdmob() throws Exception {
        launch();
        NamelistActivity list = list(0);
        // 24 = 20 profiles plus 4 ads at rows 0, 6, 12 and 18. The count is awaited because the
        // ads arrive after setup.
        await(() -> list.adapter.getItemCount() == 24);
        assertFalse(list.loader.dialog.isShowing());
        for (int i = 0; i < 24; i++) {
            // i % 6 == 0 picks exactly the ad rows; for example row 6 is an ad and row 7 holds the
            // sixth profile.
            assertEquals(i % 6 == 0, NamelistActivity.array_name.get(i) instanceof NativeAd);
        }
        assertEquals("Sponsored", text(row(list.recyclerView, 0), R.id.row_name));
        // Row 1 holds the first profile, pushed down one place by the ad at row 0.
        assertEquals("Nikita", text(row(list.recyclerView, 1), R.id.row_name));

        Splashscreen.config.setFbNative("");
        NamelistActivity admob = list(0);
        await(() -> admob.adapter.getItemCount() == 24);
        // Row 18 is the fourth ad row. After the config change it holds an admob native ad, and
        // msgs carries it too, because an ad row puts the same object in all three lists.
        assertTrue(NamelistActivity.array_msg.get(18) instanceof UnifiedNativeAd);
    }

    @Test
    public void failedAdmobOpensTheRedirectPageInACustomTab() throws Exception {
        // Ads off with no config is the path where the list opens Login_Screen.url; the started
        // activity's data must equal that url.
        Splashscreen.ads = false;
        Login_Screen.url = "http://localhost/offers";
        NamelistActivity list = list(0);
        assertEquals(Uri.parse("http://localhost/offers"), shadowOf(list).getNextStartedActivity().getData());
    }

    @Test
    public void rowTapOpensThatChat() throws Exception {
        NamelistActivity list = list(0);
        // With ads off, row 0 is Nikita, and the chat's title shows the same name.
        row(list.recyclerView, 0).performClick();
        CallActivity chat = next(list, CallActivity.class);
        assertEquals("Nikita", chat.textView.getText().toString());
        // Row 3 holds the fourth profile, Shraddha.
        row(list.recyclerView, 3).performClick();
        assertEquals("Shraddha", next(list, CallActivity.class).textView.getText().toString());
    }

    static CallActivity chat(int position) {
        // list(0) fills the static lists that CallActivity reads at value.
        list(0);
        // get_poss 11 is the number the chat's back button later sends as back.
        return Robolectric.buildActivity(CallActivity.class,
                new Intent().putExtra("value", position).putExtra("get_poss", 11)).setup().get();
    }

    @Test
    public void chatAnswersEachMessageWithTheNextCannedReply() throws Exception {
        CallActivity chat = chat(1);
        EditText message = chat.findViewById(R.id.message_edit);
        message.setText("hi");
        chat.send.performClick();
        // The second tap, with nothing new typed, must add no row, so three taps end with two
        // rows.
        chat.send.performClick();
        message.setText("are you there");
        chat.send.performClick();
        assertEquals(2, chat.recyclerView_mg.getAdapter().getItemCount());
        View second = row(chat.recyclerView_mg, 1);
        assertEquals("are you there", text(second, R.id.sent));
        // Replies are picked by row order, not by the text sent: row 0 gets Hello and row 1 gets
        // Kese ho?.
        assertEquals("Kese ho?", text(second, R.id.reply));
        assertEquals("Hello", text(row(chat.recyclerView_mg, 0), R.id.reply));
    }

    @Test
    public void chatOpensTheProfileToastsOnVoiceCallAndGoesBackToTheList() throws Exception {
        CallActivity chat = chat(4);
        // Tapping the name opens ProfileActivity for the same profile, Krishma at 4.
        chat.textView.performClick();
        ProfileActivity profile = next(chat, ProfileActivity.class);
        assertEquals("Krishma", ((TextView) profile.findViewById(R.id.profile_name)).getText().toString());
        chat.img_prof.performClick();
        // The image also opens a screen, and its intent carries the chat's value 4 as position.
        assertEquals(4, shadowOf(chat).getNextStartedActivity().getIntExtra("position", -1));

        chat.img_call.performClick();
        // The voice-call icon only shows a toast and starts no activity.
        assertEquals("This feature is not available only for videocall feature available", ShadowToast.getTextOfLatestToast());

        chat.img_back.performClick();
        // Back clears user_bk, which AppTest sets to true again before every test.
        assertFalse(CallActivity.user_bk);
        Intent back = shadowOf(chat).getNextStartedActivity();
        // back carries get_poss, 11 here, and the chat finishes itself.
        assertEquals(11, back.getIntExtra("back", 0));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatShowsABannerWhenAdsAreOn() throws Exception {
        launch();
        RelativeLayout banner = chat(2).findViewById(R.id.banner_container);
        // Exactly one child means a single banner view was added to the container.
        assertEquals(1, banner.getChildCount());
    }
}
