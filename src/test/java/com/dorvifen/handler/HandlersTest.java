/*
 * Checks one SAX handler after another against a small reply in the XML shape it expects. Each row
 * builds the handler on the same AZApp, parses the reply, then reads the values back through the
 * app's getters or the database, so later rows see everything earlier rows stored. The expected
 * strings pin each handler to its own tags, such as the 7 suffix for the bookmark reply and the
 * unsuffixed Status for sign-up and upload.
 */
package com.dorvifen.handler;

import static org.junit.Assert.assertEquals;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;
import com.valbemex.main.bww.AppRun;

import java.io.StringReader;
import java.util.function.Supplier;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/** Each SAX handler, fed the XML it reads by the host's (namespace-aware) parser, stores its values in AZApp or the database. */
public class HandlersTest extends AppRun {

	/** One row of the table: the handler parses the reply, then the effect reads back what it stored. */
	private static void check(String expected, DefaultHandler handler, String xml, Supplier<String> effect) throws Exception {
		// The factory is set namespace-aware to match the host's parser; without it a handler
		// keyed on localName could see different names and store nothing.
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		f.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		// The supplier runs only after parsing, and the handler's class name becomes the failure
		// message, so a broken row names its handler.
		assertEquals(handler.getClass().getSimpleName(), expected, effect.get());
	}

	@Test
	public void eachHandlerStoresWhatItParses() throws Exception {
		// Handlers and checks share this one application and its database for the whole test.
		AZApp app = (AZApp) RuntimeEnvironment.getApplication();
		DBAdapter db = app.getDb();
		check("success|Bookmarked", new BookMarkHandler(app), "<r><Status7>success</Status7><StatusMessage7>Bookmarked</StatusMessage7></r>",
				() -> app.getBookmarkStatus() + "|" + app.getBookmarkStatusMessage());
		check("success|Removed", new UnBookMarkHandler(app), "<r><Status11>success</Status11><StatusMessage11>Removed</StatusMessage11></r>",
				() -> app.getUnBookmarkStatus() + "|" + app.getUnBookmarkStatusMessage());
		check("success|Thanks", new ContactUsHandler(app), "<r><Status4>success</Status4><StatusMessage4>Thanks</StatusMessage4></r>",
				() -> app.getContactUsStatus() + "|" + app.getContactUsStatusMessage());
		check("success|Mail sent", new ForgotPasswordHandler(app), "<r><Status2>success</Status2><StatusMessage2>Mail sent</StatusMessage2></r>",
				() -> app.getForgotStatus() + "|" + app.getForgotStatusMessage());
		check("success|Uploaded", new SendUploadReportHandler(app), "<r><Status>success</Status><StatusMessage>Uploaded</StatusMessage></r>",
				() -> app.getUploadRepoartStatus() + "|" + app.getUploadRepoartStatusMessage());
		check("success|Account created", new SignUpHandler(app), "<r><Status>success</Status><StatusMessage>Account created</StatusMessage></r>",
				() -> app.getSignUpStatus() + "|" + app.getStatusMessage());
		// Sign-up and edit-profile both read back getSignUpStatus and getStatusMessage, so each
		// row overwrites what the one before it left there.
		check("success|http://h/p.png|Profile updated", new EditProfileHandler(app),
				"<r><Status8>success</Status8><ImgPath8>http://h/p.png</ImgPath8><StatusMessage8>Profile updated</StatusMessage8></r>",
				() -> app.getSignUpStatus() + "|" + app.getEditPhotoUrl() + "|" + app.getStatusMessage());
		LoginHandler login = new LoginHandler(app);
		// The map keys differ from the tags: Id comes from RowId3 (7), VideoId from VideoId3 (A1),
		// and LogOutUrl from an unsuffixed tag; the status keeps its capital S.
		check("Success|Welcome|true|7|A1|http://h/out", login, "<r><Status3>Success</Status3><StatusMessage3>Welcome</StatusMessage3>"
				+ "<UserLogged3>1234567</UserLogged3><RowId3>7</RowId3><AdaName3>Asha</AdaName3><UplineAdano3>99</UplineAdano3>"
				+ "<SessionCode3>7-1</SessionCode3><CommanThumbnail3>http://h/t.png</CommanThumbnail3><TagWord3>Note</TagWord3>"
				+ "<VideoUrlhq3>http://h/hq.mp4</VideoUrlhq3><MediaType3>mp4</MediaType3><VideoUrllq3>http://h/lq.mp4</VideoUrllq3>"
				+ "<VideoId3>A1</VideoId3><LogOutUrl>http://h/out</LogOutUrl></r>",
				() -> app.getLoginStatus() + "|" + app.getStatusMessage() + "|" + login.isAuthenticated() + "|"
						+ login.getLoginHM().get("Id") + "|" + login.getLoginHM().get("VideoId") + "|" + login.getLoginHM().get("LogOutUrl"));
		// The title is read from the role tag and the count from role_count, giving "Leadership
		// 3".
		check("Leadership 3", new CategoeryUploadHandler(app),
				"<r><ID>1</ID><role>Leadership</role><role_count>3</role_count><mediatype>mp4</mediatype></r>",
				() -> db.getCategoery("1", "").get(0).getCategoryTitle() + " " + db.getCategoery("1", "").get(0).getCategoryCount());
		// For the named gallery the read-back shows one list of photo URLs and one of
		// descriptions, hence the nested brackets.
		check("[Annual Meet] [[http://h/g1.png], [On stage]]", new GalleryHandler(app),
				"<r><galname>Annual Meet</galname><galdiscription>On stage</galdiscription><galcategory>event</galcategory>"
						+ "<isactive>1</isactive><photo_url>http://h/g1.png</photo_url></r>",
				() -> db.getallEvent() + " " + db.getallEventURL("Annual Meet"));
		check("M1 Team talk", new MyMediaHandler(app),
				"<r><video_id>M1</video_id><video_thumbnail_path>http://h/m1.png</video_thumbnail_path><video_path_hq>http://h/m1.mp4"
						+ "</video_path_hq><video_path_lq>http://h/m1.mp4</video_path_lq><category>Leadership</category>"
						+ "<description>Team talk</description><small_desc>Team</small_desc><mediatype>mp4</mediatype></r>",
				() -> db.getListMyMedia("Video", "").get(0).getVideo_id() + " " + db.getListMyMedia("Video", "").get(0).getDescription());
		// The row is looked up by its desc text and must give back the tool_id.
		check("T9", new SubsrciptionHandler(app),
				"<r><id>1</id><tool_id>T9</tool_id><tool_img>http://h/t9.png</tool_img><desc>Leader talk</desc>"
						+ "<subscription_period>3 Months</subscription_period><media_type>mp4</media_type><media_url>http://h/t9.mp4</media_url>"
						+ "<month>2024-01-01</month><enc_url>http://h/t9.enc</enc_url></r>",
				() -> db.getVideo_idFromSubscription("Leader talk"));
		check("2.1 http://h/app", new VersionHandler(app), "<r><app_version>2.1</app_version><app_dwnld_url>http://h/app</app_dwnld_url></r>",
				() -> db.getAppVersion() + " " + db.getAppURL());
		// Price comes back as the text 50 from the price tag; the lookup key is the video_id, not
		// the numeric id.
		check("Goals|mp4|50", new VideoHandler(app),
				"<r><id>5</id><video_id>V9</video_id><video_thumbnail_path>http://h/v9.png</video_thumbnail_path>"
						+ "<video_path_hq>http://h/v9.mp4</video_path_hq><video_path_lq>http://h/v9.mp4</video_path_lq><category>Leadership</category>"
						+ "<speaker_name>Asha</speaker_name><title>Goals</title><language>English</language><role>Leadership</role>"
						+ "<description>Setting goals</description><small_desc>Goals</small_desc><mediatype>mp4</mediatype><price>50</price>"
						+ "<size_of_video>12 MB</size_of_video></r>",
				() -> db.getDataByVideoId("V9").get(0).getSmallDescription() + "|" + db.getDataByVideoId("V9").get(0).getMediaType()
						+ "|" + db.getDataByVideoId("V9").get(0).getPrice());
		// Marks V9 as bookmarked, here after the VideoHandler row has stored V9.
		check("true", new VidewBookMarkHandler(app), "<r><video_id>V9</video_id></r>", () -> String.valueOf(db.getMyBookMark("V9")));
	}
}
