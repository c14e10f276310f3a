/*
 * Drives the screens that build and edit tickets links (a list of shows) and event links (a single
 * event) under Robolectric, with every screen talking to one in-process ApiServer. Each test signs
 * in a new account, seeds artists, events or ready-made links straight into the server's store,
 * then clicks through real activities. It checks both what the UI shows and the JSON body the
 * server ends up holding. The helpers at the bottom wrap the Robolectric chores: building
 * activities, waiting for popups and RecyclerView rows to exist, and filling the date-time picker
 * dialog.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.mvp.ui.activity.EventActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventProfileActivity;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.ShowEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketsEditActivity;
import com.meltetec.musiclink.mvp.ui.widget.SelectArtistBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SelectEventBottomPpw;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.EventCatalog;
import standin.server.EventEndpoints;
import standin.server.LinkRecord;

/** The tickets and event link jobs (and their hubs), each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class TicketsJobsTest {

    /**
     * Shared by every test in the class and started once, so each test signs in with its own
     * email. `links.list(me.uid()).get(0)` can then take the first link as the one the test just
     * made.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The server must be up before any activity is built, because the screens reach it as soon
        // as they are set up.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test, closing the shared server.
        server.stop();
    }

    // ---- tickets link ------------------------------------------------------------------------

    @Test
    public void ticketsLinkFromAnArtistsShows() {
        Account me = signedIn(server, "tia@example.com", Account.EMAIL, "secret1");
        // Two artists both match the search "luna", so the picker opens with a list rather than
        // taking a single hit; row 0 is expected to be this one.
        EventCatalog.Artist luna = server.store().events.addArtist("Luna Bay", "https://photos.bandsintown.com/luna.jpg");
        server.store().events.addArtist("Luna Park Trio", null);
        // The Paris show is added first but starts later (40 days versus 30), so the saved list at
        // index 0 must be Amsterdam; this proves the shows are ordered by start, not by insertion.
        event(EventCatalog.BANDSINTOWN, luna, "Luna Bay in Paris", "Olympia", "Paris, FR", days(40));
        event(EventCatalog.BANDSINTOWN, luna, "Luna Bay in Amsterdam", "Paradiso", "Amsterdam, NL", days(30));
        TicketActivity screen = open(TicketActivity.class);

        click(screen, R.id.rb_bandsintown);
        type(screen, R.id.et_artist_or_url, "luna");
        click(screen, R.id.btn_search);
        // The artist search answers with a bottom popup added over the content view rather than a
        // new activity, so it is looked up among the content's children.
        SelectArtistBottomPpw artists = popup(screen, SelectArtistBottomPpw.class);
        row(artists.findViewById(R.id.rv_artists), 0).performClick();
        artists.findViewById(R.id.tv_save).performClick();
        // The screen lists the chosen artist's shows only after the popup's save, so waiting for a
        // venue name proves the shows were loaded.
        waitForText(screen, "Olympia");
        assertTrue(visibleTexts(screen).contains("Luna Bay"));

        // The toolbar's right button creates the link and opens its landing page as the next
        // activity.
        click(screen, R.id.toolbar_right);
        LandingPageActivity landing = launchNext(LandingPageActivity.class);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals(LinkRecord.TICKETS, link.part);
        assertEquals("Luna Bay", link.title);
        assertEquals("https://photos.bandsintown.com/luna.jpg", link.cover);
        // The source recorded is the text typed into the search field, not the artist's full name.
        assertEquals("luna", link.source);
        JsonArray shows = link.body.getAsJsonArray("events");
        assertEquals(2, shows.size());
        assertEquals("Paradiso", str(shows, 0, "venue_name"));
        assertEquals("Amsterdam, NL", str(shows, 0, "location"));
        // Index 1 is the later Paris show; the bandsintown value confirms the platform is kept per
        // show.
        assertEquals("bandsintown", str(shows, 1, "platform"));
        waitForText(landing, "Olympia");
    }

    @Test
    public void ticketsLinkWithShowsAddedByHand() {
        Account me = signedIn(server, "tom@example.com", Account.EMAIL, "secret1");
        TicketActivity screen = open(TicketActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_tickets);

        // Manual mode starts with only a header row at adapter position 0. After two presses of
        // add, the new shows sit at positions 1 and 2, which is why rows 1 and 2 are filled below.
        click(screen, R.id.rb_manual);
        click(screen, R.id.btn_add_show);
        click(screen, R.id.btn_add_show);
        row(rows, 1).findViewById(R.id.tv_date).performClick();
        // The picker takes a 1-based month, so 5 here comes back as month 05 in the stored start.
        pickDate(2027, 5, 1, 20, 30);
        fillShow(row(rows, 1), "Melkweg", "Amsterdam, NL", "https://tickets.example/melkweg");
        row(rows, 2).findViewById(R.id.tv_date).performClick();
        pickDate(2027, 5, 3, 19, 0);
        fillShow(row(rows, 2), "Ancienne Belgique", "Brussels, BE", "https://tickets.example/ab");

        click(screen, R.id.toolbar_right);
        launchNext(LandingPageActivity.class);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals("musiclink", link.platform);
        JsonArray shows = link.body.getAsJsonArray("events");
        assertEquals(2, shows.size());
        assertEquals("Melkweg", str(shows, 0, "venue_name"));
        // With the default zone of the test JVM the picked wall-clock time is stored unchanged
        // with a Z suffix; the next test pins a non-UTC zone to show the conversion.
        assertEquals("2027-05-01T20:30:00Z", str(shows, 0, "start"));
        assertEquals("https://tickets.example/ab", str(shows, 1, "url"));
        assertEquals("2027-05-03T19:00:00Z", str(shows, 1, "start"));
        // Shows made by hand get distinct ids, so two new rows cannot collide when saved.
        assertNotEquals(str(shows, 0, "id"), str(shows, 1, "id"));
    }

    @Test
    public void aShowAddedByHandIsSentInUtcAndADeletedOneStaysDeleted() {
        // The JVM default zone is swapped for this test, and the finally block puts it back so
        // later tests see the original zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        try {
            Account me = signedIn(server, "tim@example.com", Account.EMAIL, "secret1");
            TicketActivity screen = open(TicketActivity.class);
            RecyclerView rows = screen.findViewById(R.id.rv_tickets);
            click(screen, R.id.rb_manual);
            click(screen, R.id.btn_add_show);
            click(screen, R.id.btn_add_show);
            row(rows, 1).findViewById(R.id.tv_date).performClick();
            pickDate(2027, 5, 1, 20, 30);
            fillShow(row(rows, 1), "Melkweg", "Amsterdam, NL", "https://tickets.example/melkweg");
            // The second, still empty show is deleted through its row's delete button and the
            // confirm dialog.
            row(rows, 2).findViewById(R.id.tv_delete).performClick();
            clickDialogButton(screen.getString(R.string.delete));
            // Switching to another source and back must not bring the deleted row back or drop the
            // filled one; the single saved show proves both.
            click(screen, R.id.rb_bandsintown);
            click(screen, R.id.rb_manual);

            click(screen, R.id.toolbar_right);
            launchNext(LandingPageActivity.class);
            JsonArray shows = server.store().links.list(me.uid()).get(0).body.getAsJsonArray("events");
            assertEquals(1, shows.size());
            // A pick of 20:30 in Europe/Amsterdam summer time (UTC+2) is sent as 18:30 UTC, two
            // hours earlier.
            assertEquals("2027-05-01T18:30:00Z", str(shows, 0, "start"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void ticketsNeedAShowAndASearchMustFindAnArtist() {
        Account me = signedIn(server, "uma@example.com", Account.EMAIL, "secret1");
        // The only seeded event has no artist, so an artist search finds nothing, while a search
        // by its page URL finds an event rather than an artist.
        event(EventCatalog.BANDSINTOWN, null, "Open air", "Park", "Utrecht, NL", days(5));
        TicketActivity screen = open(TicketActivity.class);

        // Saving with no shows at all is refused with a message and no request.
        click(screen, R.id.toolbar_right);
        waitForText(screen, "Please add at least one ticket.");

        type(screen, R.id.et_artist_or_url, "Nobody Known");
        click(screen, R.id.btn_search);
        waitForText(screen, "Nothing found on bandsintown for \"Nobody Known\"");

        // The slug comes from how the event helper builds page URLs ("Open air" becomes
        // "open-air"). A tickets link wants an artist, so an event page here yields the error tip
        // instead of a result.
        type(screen, R.id.et_artist_or_url, "https://www.bandsintown.com/e/open-air");
        click(screen, R.id.btn_search);
        waitForText(screen, screen.getString(R.string.search_ticket_error_tips));
        // None of the three failed attempts may leave a link behind for this account.
        assertTrue(server.store().links.list(me.uid()).isEmpty());
    }

    // ---- shows list and one show -------------------------------------------------------------

    @Test
    public void editTheShowsListAndOneShowFromTheLandingPage() {
        Account me = signedIn(server, "val@example.com", Account.EMAIL, "secret1");
        // The link is written straight into the store, so the test starts from the landing page
        // without going through creation.
        LinkRecord link = ticketsLink(me, show("Paradiso", "Amsterdam, NL", days(30)), show("Olympia", "Paris, FR", days(40)));
        // The controller is kept, not just the activity, so the test can pause and resume the page
        // later to make it reload.
        ActivityController<LandingPageActivity> landing = landingPage(link);
        waitForText(landing.get(), "Olympia");

        click(landing.get(), R.id.tv_tickets);
        TicketEditActivity list = launchNext(TicketEditActivity.class);
        // In this edit list the rows line up with the events array, with no header: row 1 is the
        // second show.
        EditText buttonText = row(list.findViewById(R.id.rv_tickets), 1).findViewById(R.id.et_button_text);
        buttonText.requestFocus();
        buttonText.setText("Last seats");
        click(list, R.id.toolbar_right);
        // Saving finishes the editor once the server has answered, so waiting for finish orders
        // the body check after the save.
        waitFor(list::isFinishing);
        assertEquals("Last seats", str(link.body.getAsJsonArray("events"), 1, "btntext"));
        // The landing page does not see the edit until it is paused and resumed, which makes it
        // fetch the link again.
        landing.pause().resume();
        waitForText(landing.get(), "Last seats");

        click(landing.get(), R.id.tv_tickets);
        TicketEditActivity list2 = launchNext(TicketEditActivity.class);
        // Tapping a row opens the single-show editor for that index instead of editing inline.
        row(list2.findViewById(R.id.rv_tickets), 0).performClick();
        ShowEditActivity show = launchNext(ShowEditActivity.class);
        click(show, R.id.tv_date);
        pickDate(2027, 6, 12, 21, 0);
        type(show, R.id.et_venue_name, "Paradiso Noord");
        click(show, R.id.toolbar_right);
        waitFor(show::isFinishing);

        JsonArray shows = link.body.getAsJsonArray("events");
        assertEquals(2, shows.size());
        assertEquals("Paradiso Noord", str(shows, 0, "venue_name"));
        assertEquals("2027-06-12T21:00:00Z", str(shows, 0, "start"));
        // Editing show 0 must keep the button text set on show 1 in the earlier step.
        assertEquals("Last seats", str(shows, 1, "btntext"));
    }

    @Test
    public void aShowRemovedMeanwhileIsNotSaved() {
        Account me = signedIn(server, "wes@example.com", Account.EMAIL, "secret1");
        LinkRecord link = ticketsLink(me, show("Paradiso", "Amsterdam, NL", days(30)), show("Olympia", "Paris, FR", days(40)));
        // The edit list takes the link through the link_id extra, the same key the landing page
        // and hubs use.
        TicketEditActivity list = open(TicketEditActivity.class, new Intent().putExtra("link_id", link.id));
        row(list.findViewById(R.id.rv_tickets), 0).performClick();
        ShowEditActivity show = launchNext(ShowEditActivity.class);
        // The first show is removed from the stored body while the single-show editor is open, so
        // the editor now points at an index that holds a different show. The removal is done under
        // the links object's monitor.
        synchronized (server.store().links) {
            link.body.getAsJsonArray("events").remove(0);
        }

        type(show, R.id.et_venue_name, "Paradiso Noord");
        click(show, R.id.toolbar_right);
        // The editor refuses the save and stays open rather than writing over the show that moved
        // into index 0.
        waitForText(show, "This show is no longer in the link");
        assertFalse(show.isFinishing());
        // Olympia is now at index 0 and must keep its own venue name.
        assertEquals("Olympia", str(link.body.getAsJsonArray("events"), 0, "venue_name"));
    }

    @Test
    public void aShowWithNoDateOpensItsPickerAndSavesItsOtherFields() {
        Account me = signedIn(server, "fay@example.com", Account.EMAIL, "secret1");
        JsonObject undated = show("Paradiso", "Amsterdam, NL", days(30));
        // With start removed, this show has no date for the editor to prefill or for its picker to
        // start from.
        undated.remove("start");
        LinkRecord link = ticketsLink(me, undated);
        TicketEditActivity list = open(TicketEditActivity.class, new Intent().putExtra("link_id", link.id));
        row(list.findViewById(R.id.rv_tickets), 0).performClick();
        ShowEditActivity show = launchNext(ShowEditActivity.class);

        click(show, R.id.tv_date);
        // The picker must still open for a show with no date; it is dismissed without choosing, so
        // no date is set.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        type(show, R.id.et_venue_name, "Paradiso Noord");
        // The other fields still save even though no date was ever picked.
        click(show, R.id.toolbar_right);
        waitFor(show::isFinishing);
        assertEquals("Paradiso Noord", str(link.body.getAsJsonArray("events"), 0, "venue_name"));
    }

    @Test
    public void aTicketsLinkWithNoShowsListOpensItsHubSetupAndLandingPage() {
        Account me = signedIn(server, "gil@example.com", Account.EMAIL, "secret1");
        LinkRecord link = ticketsLink(me);
        // The stored body is rewritten to have no events array and a cover block, a shape the
        // create helper does not produce.
        synchronized (server.store().links) {
            link.body.remove("events");
            JsonObject cover = new JsonObject();
            cover.addProperty("cover_title", "Spring tour");
            link.body.add("cover", cover);
        }
        TicketsEditActivity hub = open(TicketsEditActivity.class, new Intent().putExtra("link_id", link.id));
        // The hub shows the link's public address even with no shows to list.
        waitForText(hub, "https://links.example/" + link.link);

        click(hub, R.id.btn_setup_tickets);
        TicketActivity setup = launchNext(TicketActivity.class);
        // With no shows loaded, the setup list holds just its header row, so the count is 1 and
        // adding one show brings it to 2.
        waitFor(() -> ((RecyclerView) setup.findViewById(R.id.rv_tickets)).getAdapter().getItemCount() == 1);
        click(setup, R.id.btn_add_show);
        assertEquals(2, ((RecyclerView) setup.findViewById(R.id.rv_tickets)).getAdapter().getItemCount());

        ActivityController<LandingPageActivity> landing = landingPage(link);
        // The landing page falls back to the cover title when the link has no shows list.
        waitForText(landing.get(), "Spring tour");
    }

    // ---- event link --------------------------------------------------------------------------

    @Test
    public void eventLinkFromAnEventbriteEventsPage() {
        Account me = signedIn(server, "xia@example.com", Account.EMAIL, "secret1");
        // Two events share a venue, so the search by page URL must pick the one whose slug
        // matches, not just the first at that venue.
        event(EventCatalog.EVENTBRITE, null, "Summer Jazz Night", "Bimhuis", "Amsterdam, NL", days(20));
        event(EventCatalog.EVENTBRITE, null, "Autumn Jazz Night", "Bimhuis", "Amsterdam, NL", days(80));
        EventActivity screen = open(EventActivity.class);

        click(screen, R.id.rb_eventbrite);
        type(screen, R.id.et_artist_or_url, "https://www.eventbrite.com/e/summer-jazz-night");
        click(screen, R.id.btn_search);
        // Searching by an event's page URL fills that event in directly; no picker popup is shown.
        waitForText(screen, "Summer Jazz Night");

        click(screen, R.id.toolbar_right);
        launchNext(LandingPageActivity.class);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals(LinkRecord.EVENT, link.part);
        assertEquals("Summer Jazz Night", link.title);
        assertEquals("eventbrite", link.platform);
        JsonObject event = link.body.getAsJsonObject("event");
        assertEquals("Bimhuis", LinkRecord.str(event, "venue_name"));
        // The event's start is stored exactly as the platform gave it, with days(20) producing the
        // same string again for the comparison.
        assertEquals(days(20), LinkRecord.str(event, "start"));
    }

    @Test
    public void eventLinkFromAShowPickedInTheArtistsList() {
        Account me = signedIn(server, "yan@example.com", Account.EMAIL, "secret1");
        EventCatalog.Artist nova = server.store().events.addArtist("Nova Lights", "https://photos.bandsintown.com/nova.jpg");
        // Unlike the tickets flow, an artist search here lists the artist's single events to
        // choose one from.
        event(EventCatalog.BANDSINTOWN, nova, "Nova Lights in Berlin", "Columbiahalle", "Berlin, DE", days(10));
        event(EventCatalog.BANDSINTOWN, nova, "Nova Lights in Vienna", "Arena", "Vienna, AT", days(12));
        EventActivity screen = open(EventActivity.class);

        click(screen, R.id.rb_bandsintown);
        type(screen, R.id.et_artist_or_url, "Nova Lights");
        click(screen, R.id.btn_search);
        SelectEventBottomPpw events = popup(screen, SelectEventBottomPpw.class);
        // Row 1 is Vienna, the later of the two, so the assertions prove the tapped row is the one
        // taken.
        row(events.findViewById(R.id.rv_events), 1).performClick();
        events.findViewById(R.id.tv_save).performClick();
        waitForText(screen, "Nova Lights in Vienna");

        click(screen, R.id.toolbar_right);
        launchNext(LandingPageActivity.class);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals("Nova Lights in Vienna", link.title);
        // The link's cover comes from the artist's photo even though the chosen item is an event.
        assertEquals("https://photos.bandsintown.com/nova.jpg", link.cover);
        assertEquals("bandsintown", link.platform);
        assertEquals("Arena", LinkRecord.str(link.body.getAsJsonObject("event"), "venue_name"));
    }

    @Test
    public void theShowPickedInAFilteredListIsTheOneTaken() {
        signedIn(server, "yul@example.com", Account.EMAIL, "secret1");
        EventCatalog.Artist mira = server.store().events.addArtist("Mira Sol", null);
        event(EventCatalog.BANDSINTOWN, mira, "Mira Sol in Oslo", "Rockefeller", "Oslo, NO", days(10));
        event(EventCatalog.BANDSINTOWN, mira, "Mira Sol in Bergen", "USF Verftet", "Bergen, NO", days(12));
        EventActivity screen = open(EventActivity.class);

        click(screen, R.id.rb_bandsintown);
        type(screen, R.id.et_artist_or_url, "Mira Sol");
        click(screen, R.id.btn_search);
        SelectEventBottomPpw events = popup(screen, SelectEventBottomPpw.class);
        // The popup has its own search field with the same id as the screen's field, so it is
        // looked up inside the popup.
        EditText filter = events.findViewById(R.id.et_artist_or_url);
        filter.setText("bergen");
        // The filter runs on the keyboard's search action, not on every keystroke, so the action
        // is fired after setting the text.
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After filtering, row 0 is Bergen although Bergen was second in the full list; taking it
        // proves the position maps into the filtered list.
        row(events.findViewById(R.id.rv_events), 0).performClick();
        events.findViewById(R.id.tv_save).performClick();
        waitForText(screen, "Mira Sol in Bergen");
    }

    @Test
    public void eventLinkAddedByHand() {
        Account me = signedIn(server, "zed@example.com", Account.EMAIL, "secret1");
        EventActivity screen = open(EventActivity.class);

        // Manual mode asks for the event's fields directly and keeps no artist or platform data,
        // so the platform saved is the app's own.
        click(screen, R.id.rb_manual);
        type(screen, R.id.et_venue_name, "Vera");
        type(screen, R.id.et_location, "Groningen, NL");
        type(screen, R.id.et_ticket_url, "https://tickets.example/vera");
        click(screen, R.id.tv_date);
        pickDate(2027, 9, 4, 20, 0);
        click(screen, R.id.toolbar_right);

        launchNext(LandingPageActivity.class);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals("musiclink", link.platform);
        JsonObject event = link.body.getAsJsonObject("event");
        assertEquals("Vera", LinkRecord.str(event, "venue_name"));
        assertEquals("Groningen, NL", LinkRecord.str(event, "location"));
        assertEquals("https://tickets.example/vera", LinkRecord.str(event, "url"));
        assertEquals("2027-09-04T20:00:00Z", LinkRecord.str(event, "start"));
    }

    @Test
    public void anEventLinkNeedsAnEvent() {
        Account me = signedIn(server, "amy@example.com", Account.EMAIL, "secret1");
        EventActivity screen = open(EventActivity.class);

        // Bandsintown is selected but nothing is searched, so saving has no event to send.
        click(screen, R.id.rb_bandsintown);
        click(screen, R.id.toolbar_right);

        waitForText(screen, "Please add an event first.");
        assertTrue(server.store().links.list(me.uid()).isEmpty());
    }

    // ---- event link hub and details ----------------------------------------------------------------

    @Test
    public void manageAnEventLinkFromItsHub() {
        Account me = signedIn(server, "bea@example.com", Account.EMAIL, "secret1");
        // Built as an Eventbrite event link, so the hub's setup screen has a page URL to show.
        LinkRecord link = eventLink(me, "Summer Jazz Night", "Bimhuis", "Amsterdam, NL", days(20));
        EventProfileActivity hub = open(EventProfileActivity.class, new Intent().putExtra("link_id", link.id));
        waitForText(hub, "Summer Jazz Night");
        // The hub joins venue and location into one line with a comma.
        assertTrue(visibleTexts(hub).contains("Bimhuis, Amsterdam, NL"));
        assertTrue(visibleTexts(hub).contains("https://links.example/" + link.link));

        click(hub, R.id.btn_setup_event);
        EventActivity setup = launchNext(EventActivity.class);
        // The setup screen opens prefilled with the event's page URL.
        waitForText(setup, "https://www.eventbrite.com/e/summer-jazz-night");
        // Saving unchanged data keeps the platform and title, as the next two asserts check.
        click(setup, R.id.toolbar_right);
        waitFor(setup::isFinishing);
        assertEquals("eventbrite", link.platform);
        assertEquals("Summer Jazz Night", link.title);

        click(hub, R.id.tv_delete);
        // Deleting needs the confirm dialog; the hub then finishes and the store no longer holds
        // the link.
        clickDialogButton(hub.getString(R.string.delete));
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
    }

    @Test
    public void editTheEventDetailsFromTheLandingPage() {
        Account me = signedIn(server, "cal@example.com", Account.EMAIL, "secret1");
        LinkRecord link = eventLink(me, "Summer Jazz Night", "Bimhuis", "Amsterdam, NL", days(20));
        ActivityController<LandingPageActivity> landing = landingPage(link);
        // The landing page puts venue and location on two lines, unlike the hub's single line.
        waitForText(landing.get(), "Bimhuis\nAmsterdam, NL");

        click(landing.get(), R.id.tv_event_details);
        EventEditActivity edit = launchNext(EventEditActivity.class);
        click(edit, R.id.tv_date);
        // Only the date, venue and button text change; the name check below proves the editor
        // keeps fields it does not show.
        pickDate(2027, 6, 12, 21, 0);
        type(edit, R.id.et_venue_name, "Concertgebouw");
        type(edit, R.id.et_button_text, "Book now");
        click(edit, R.id.toolbar_right);
        waitFor(edit::isFinishing);

        JsonObject event = link.body.getAsJsonObject("event");
        assertEquals("Concertgebouw", LinkRecord.str(event, "venue_name"));
        assertEquals("Book now", LinkRecord.str(event, "btntext"));
        assertEquals("2027-06-12T21:00:00Z", LinkRecord.str(event, "start"));
        assertEquals("Summer Jazz Night", LinkRecord.str(event, "name"));
        // The landing page is resumed to make it fetch the edited link before its text is checked.
        landing.pause().resume();
        waitForText(landing.get(), "Concertgebouw\nAmsterdam, NL");
        assertTrue(visibleTexts(landing.get()).contains("12 Jun 2027 21:00 PM"));
    }

    // ---- tickets link hub --------------------------------------------------------------------

    @Test
    public void manageATicketsLinkFromItsHub() {
        Account me = signedIn(server, "dan@example.com", Account.EMAIL, "secret1");
        // The Amsterdam show is 10 days in the past, so the hub should skip it and show the next
        // upcoming one.
        LinkRecord link = ticketsLink(me, show("Paradiso", "Amsterdam, NL", days(-10)),
                show("Olympia", "Paris, FR", days(15)), show("Melkweg", "Amsterdam, NL", days(30)));
        TicketsEditActivity hub = open(TicketsEditActivity.class, new Intent().putExtra("link_id", link.id));
        waitForText(hub, "Olympia");
        // The past show is hidden even though it is first in the stored list.
        assertFalse(visibleTexts(hub).contains("Paradiso"));
        assertTrue(visibleTexts(hub).contains("https://links.example/" + link.link));

        click(hub, R.id.btn_setup_tickets);
        TicketActivity setup = launchNext(TicketActivity.class);
        waitForText(setup, "Melkweg");
        // Row 3 is the third show, Melkweg, because the setup list has a header at position 0.
        View third = row(setup.findViewById(R.id.rv_tickets), 3);
        // The arrow opens the row's details, which brings the location field into view for
        // editing.
        third.findViewById(R.id.iv_arrow).performClick();
        ((EditText) third.findViewById(R.id.et_location)).setText("Amsterdam-Noord, NL");
        click(setup, R.id.toolbar_right);
        waitFor(setup::isFinishing);
        JsonArray shows = link.body.getAsJsonArray("events");
        assertEquals(3, shows.size());
        // Stored index 2 is the same show as row 3 on the setup screen.
        assertEquals("Amsterdam-Noord, NL", str(shows, 2, "location"));
        assertEquals("musiclink", link.platform);

        click(hub, R.id.tv_delete);
        clickDialogButton(hub.getString(R.string.delete));
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
    }

    @Test
    public void theHubShowsTheFirstShowWhenAllArePast() {
        Account me = signedIn(server, "eli@example.com", Account.EMAIL, "secret1");
        LinkRecord link = ticketsLink(me, show("Paradiso", "Amsterdam, NL", days(-10)), show("Olympia", "Paris, FR", days(-5)));
        TicketsEditActivity hub = open(TicketsEditActivity.class, new Intent().putExtra("link_id", link.id));

        // When no show is upcoming, the hub falls back to the first stored show rather than the
        // latest one.
        waitForText(hub, "Paradiso");
        assertFalse(visibleTexts(hub).contains("Olympia"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through create, start and resume, so views exist and first
        // loads have begun when it returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Same as the other open, but passes extras such as link_id to the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The landing page of a link, as its hub opens it. */
    private static ActivityController<LandingPageActivity> landingPage(LinkRecord link) {
        // Both the link id and its part are passed, so the page knows whether to render a shows
        // list or a single event.
        return Robolectric.buildActivity(LandingPageActivity.class, new Intent()
                .putExtra("link_id", link.id).putExtra("part", link.part)).setup();
    }

    /** A UTC time this many days from now, at 20:00, as the platforms give it. */
    private static String days(int days) {
        // Formats the instant in UTC with the catalog's pattern, the same form the seeded platform
        // events carry.
        SimpleDateFormat f = new SimpleDateFormat(EventCatalog.TIME_PATTERN, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The days int is multiplied by a long, so the product is computed in long and cannot
        // overflow for large or negative counts; a negative count gives a past day.
        String day = f.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
        // Keeps the first 11 characters (the date and its T separator in the form the assertions
        // use) and fixes the time of day to 20:00 UTC, so repeated calls on one day return the
        // same string.
        return day.substring(0, 11) + "20:00:00Z";
    }

    private static void event(String platform, EventCatalog.Artist artist, String name, String venue, String address, String start) {
        // The name becomes the page slug: "Summer Jazz Night" gives "summer-jazz-night", the same
        // slug the tests later type or expect.
        String slug = name.toLowerCase(Locale.ROOT).replace(' ', '-');
        // Only Eventbrite gets its own URL form; every other platform value falls back to the
        // bandsintown form.
        String page = EventCatalog.EVENTBRITE.equals(platform) ? "https://www.eventbrite.com/e/" + slug
                : "https://www.bandsintown.com/e/" + slug;
        server.store().events.addEvent(platform, artist, name, venue, address, start, page);
    }

    /** A show added by hand, as TicketActivity sends it. */
    private static JsonObject show(String venue, String location, String start) {
        // Builds the minimal show body, with end equal to start and a ticket URL made from the
        // lowercased venue name.
        JsonObject show = new JsonObject();
        show.addProperty("venue_name", venue);
        show.addProperty("location", location);
        show.addProperty("start", start);
        show.addProperty("end", start);
        show.addProperty("url", "https://tickets.example/" + venue.toLowerCase(Locale.ROOT));
        show.addProperty("platform", "musiclink");
        // The state field is set to 1 with every other field, matching what the screen sends for a
        // show.
        show.addProperty("state", 1);
        return show;
    }

    /** A tickets link of the user with these shows, stored as createLink stores it. */
    private static LinkRecord ticketsLink(Account user, JsonObject... shows) {
        // Builds the create body by hand so tests can store a tickets link without the creation
        // screens.
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.TICKETS);
        body.add("basic", new JsonObject());
        JsonArray events = new JsonArray();
        for (JsonObject show : shows) {
            events.add(show);
        }
        body.add("events", events);
        // Runs the endpoint's preparation step on the body before storing, matching what a created
        // link goes through.
        EventEndpoints.prepare(body, LinkRecord.TICKETS);
        // The returned record holds the live body, so later asserts read the server's stored state
        // directly.
        return server.store().links.create(user.uid(), LinkRecord.TICKETS, body);
    }

    /** An event link of the user made from an Eventbrite event, stored as createLink stores it. */
    private static LinkRecord eventLink(Account user, String name, String venue, String location, String start) {
        // Starts from a show body, then overrides the platform and the URL so the event looks as
        // if it came from Eventbrite.
        JsonObject event = show(venue, location, start);
        event.addProperty("name", name);
        event.addProperty("platform", EventCatalog.EVENTBRITE);
        // The URL slug is built as in event(), so the setup screen shows the same page URL a
        // search would use.
        event.addProperty("url", "https://www.eventbrite.com/e/" + name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonObject basic = new JsonObject();
        basic.addProperty("title", name);
        basic.addProperty("platform", EventCatalog.EVENTBRITE);
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.EVENT);
        body.add("basic", basic);
        body.add("event", event);
        // Like ticketsLink, runs the preparation step, here for the event part.
        EventEndpoints.prepare(body, LinkRecord.EVENT);
        return server.store().links.create(user.uid(), LinkRecord.EVENT, body);
    }

    private static String str(JsonArray shows, int index, String field) {
        // Reads one field of the show at index through LinkRecord's accessor, which the tests use
        // for every field read.
        return LinkRecord.str(shows.get(index).getAsJsonObject(), field);
    }

    /**
     * Fills a show row's text fields directly, without focus or keyboard events.
     */
    private static void fillShow(View row, String venue, String location, String ticketUrl) {
        ((EditText) row.findViewById(R.id.et_venue_name)).setText(venue);
        ((EditText) row.findViewById(R.id.et_location)).setText(location);
        ((EditText) row.findViewById(R.id.et_ticket_url)).setText(ticketUrl);
    }

    /** The popup the screen shows last (XPopup adds it over the content). */
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        // Popups are added as children of the activity's content view, so the newest is its last
        // child.
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Polls until the last child is of the wanted class, since the popup appears only after
        // the search answers.
        waitFor(() -> type.isInstance(content.getChildAt(content.getChildCount() - 1)));
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    /** The row at the adapter position, once the list has laid it out. */
    private static View row(View list, int position) {
        // A RecyclerView has a holder only for laid-out positions, so the lookup is retried until
        // the position is bound.
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> {
            // Each poll advances the main looper 20 ms so layout and posted work run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again after the wait, since the holder found inside the lambda is not returned
        // from it.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the date picker the screen opened last and presses its submit button. */
    private static void pickDate(int year, int month, int day, int hour, int minute) {
        // The picker is shown as an AlertDialog once the date field is tapped, so the wait ends
        // when it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pickers are found by their tags on the dialog's window, since the dialog itself has
        // no fields for them.
        View picker = dialog.getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(year);
        ((NumberPicker) picker.findViewWithTag("month")).setValue(month);
        ((NumberPicker) picker.findViewWithTag("day")).setValue(day);
        ((NumberPicker) picker.findViewWithTag("hour")).setValue(hour);
        ((NumberPicker) picker.findViewWithTag("minute")).setValue(minute);
        // The positive button commits the five values together.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the chosen date reaches the screen before the next step reads
        // or saves it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
