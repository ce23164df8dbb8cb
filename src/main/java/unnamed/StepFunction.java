/*
 * Function1 whose invoke picks one of eight behaviours from mode, with owner as that behaviour's
 * fixed object and param as its input. The behaviours are: formatting text against a FilterState,
 * setting a flag on an hq owner after an I/O error, registering navigation routes, creating a
 * player view, reading or writing binary list data through Data streams, merging a map, and
 * writing user preferences into JSON. The constructors set mode and owner, and invoke never
 * changes them. Any throwable, checked stream and JSON exceptions included, leaves invoke
 * unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;

import com.jaltatia.mobile.player.PlayerActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StepFunction implements Function1 {
    public final int mode;
    public final Object owner;

    public StepFunction(FilterFormatter formatter,FilterState filterState){
        this.mode=0;
        this.owner=filterState;
    }

    public StepFunction(Object owner,int mode){
        this.mode=mode;
        this.owner=owner;
    }

    /**
     * Throws cause itself: the cast to T is unchecked after erasure, so checked exceptions such as
     * IOException or JSONException pass through although invoke declares none. The
     * RuntimeException return type only lets callers write throw; the method never returns.
     */
    private static<T extends Throwable> RuntimeException rethrowUnchecked(Throwable cause) throws T{
        throw (T)cause;
    }

    @Override
    public final Object invoke(Object param) {
        try {
            // Modes 0, 3 and 4 return their own results; every other mode returns Unit.
            Unit unit=Unit.INSTANCE;
            Object owner=this.owner;
            switch (mode){
                case 0:
                    String text = (String) param;
                    Intrinsics.checkNotNull(text);
                    // checkNotNull throws before any formatting when text is null.
                    // FilterFormatter.format reads the FilterState on each call, so later changes
                    // to the owner show up without a new StepFunction.
                    return nc0.e0(text, FilterFormatter.format((FilterState) owner), false);
                case 1:
                    // The exception itself is never examined; any IOException only sets t on the
                    // hq owner to true.
                    IOException iOException = (IOException)param;
                    ((hq)owner).t = true;

                    return unit;
                case 2:
                    // Registers nine routes on the builder in a fixed order, each with a
                    // RouteContent for host numbered 0 to 8 in that same order, wrapped in a ti
                    // with true. Braced names such as {mode}, {arg} and {id} are route parameters.
                    TQ builder = (TQ)param;
                    Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
                    Host host=(Host)owner;
                    RouteContent composable1=new RouteContent(host,0);
                    ZL.i(builder,"login",new ti(-1497416850, composable1, true));
                    RouteContent composable2=new RouteContent(host,1);
                    ZL.i(builder,"profiles",new ti(-1757815913, composable2, true));
                    RouteContent composable3=new RouteContent(host,2);
                    ZL.i(builder,"pin/{mode}/{arg}",new ti(-1284296970,composable3,true));
                    RouteContent composable4=new RouteContent(host,3);
                    ZL.i(builder,"edit/{id}",new ti(-810778027, composable4, true));
                    RouteContent composable5=new RouteContent(host,4);
                    ZL.i(builder,"tab/{tab}",new ti(-337259084, composable5, true));
                    RouteContent composable6=new RouteContent(host,5);
                    ZL.i(builder,"detail/{key}",new ti(136259859, composable6, true));
                    RouteContent composable7=new RouteContent(host,6);
                    ZL.i(builder,"browse/{type}",new ti(609778802, composable7, true));
                    RouteContent composable8=new RouteContent(host,7);
                    ZL.i(builder,"genres",new ti(1083297745, composable8, true));
                    RouteContent composable9=new RouteContent(host,8);
                    ZL.i(builder,"seeall",new ti(1556816688, composable9, true));
                    return unit;

                case 3:
                    Context ctx = (Context)param;
                    Set set=PlayerActivity.RETRY_ERROR_CODES;
                    Intrinsics.checkNotNullParameter(ctx, "ctx");
                    // Builds a fresh vY on each call with the controller off, the yu owner as its
                    // player, and shutter background -16777216, which is 0xFF000000, opaque black.
                    vY playerView=new vY(ctx);
                    playerView.setUseController(false);
                    playerView.setPlayer((yu)owner);
                    playerView.setShutterBackgroundColor(-16777216);

                    return playerView;
                case 4:
                    DataInputStream dataInputStream=(DataInputStream)param;
                    Intrinsics.checkNotNullParameter(dataInputStream, "d");
                    // Layout read: int list count; then for each list a UTF key, UTF name, int
                    // page total, nullable UTF subtitle and int entry count. Each entry holds a
                    // kind byte, origin byte, int year, long id, UTF title, three nullable UTFs, a
                    // double, a long, then five nullable UTFs. The read order must match the
                    // writer exactly, or every later field is misread.
                    int count = dataInputStream.readInt();
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException, and a truncated stream ends in EOFException; both
                    // leave invoke unchanged.
                    ArrayList mutableList=new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        String key=dataInputStream.readUTF();
                        String name=dataInputStream.readUTF();
                        int fromCursor=dataInputStream.readInt();
                        // Values of 0 or below mean no page total: 0 gives null, 12 gives 12.
                        Integer totalPages = fromCursor > 0 ? fromCursor : null;
                        String subtitle=StreamUtils.readNullableUtf(dataInputStream);
                        int fromCursor2=dataInputStream.readInt();
                        ArrayList arrayList = new ArrayList<>(fromCursor2);
                        ListOwner listOwner = (ListOwner) owner;
                        for (int j = 0; j < fromCursor2; j++) {
                            // Kind and origin each come from one byte, looked up in the enum's
                            // byCode table.
                            EntryKind kind = (EntryKind) EntryKind.byCode.get(dataInputStream.readByte());
                            EntryOrigin origin = (EntryOrigin) EntryOrigin.byCode.get(dataInputStream.readByte());
                            int fromCursor3=dataInputStream.readInt();
                            Integer releaseYear = fromCursor3 > 0 ? fromCursor3 : null;
                            long id=dataInputStream.readLong();
                            String title=dataInputStream.readUTF();
                            Intrinsics.checkNotNullExpressionValue(title, "readUTF(...)");
                            String overview=StreamUtils.readNullableUtf(dataInputStream);
                            String certification=StreamUtils.readNullableUtf(dataInputStream);
                            String posterPath=StreamUtils.readNullableUtf(dataInputStream);
                            double readDouble = dataInputStream.readDouble();
                            // NaN marks an absent average and becomes null; any other double, 0.0
                            // included, is kept.
                            Double voteAverage = !Double.isNaN(readDouble) ? readDouble : null;
                            long opensAt=dataInputStream.readLong();
                            String studio=StreamUtils.readNullableUtf(dataInputStream);
                            String country=StreamUtils.readNullableUtf(dataInputStream);
                            String language=StreamUtils.readNullableUtf(dataInputStream);
                            String network=StreamUtils.readNullableUtf(dataInputStream);
                            String certification2=StreamUtils.readNullableUtf(dataInputStream);
                            // Every ContentItem and ListState built here shares the same
                            // listOwner.
                            ContentItem contentItem = new ContentItem(listOwner, id, title, overview, certification, posterPath, voteAverage, opensAt, studio, country, language, network, certification2);
                            arrayList.add(new ListEntry(contentItem, kind, origin, releaseYear));
                        }
                        Intrinsics.checkNotNull(key);
                        Intrinsics.checkNotNull(name);
                        mutableList.add(new ListState(key,listOwner,name,totalPages, arrayList,subtitle));
                    }
                    return mutableList;

                case 5:
                    DataOutputStream dataOutputStream=(DataOutputStream)param;
                    Intrinsics.checkNotNullParameter(dataOutputStream, "d");
                    LinkedHashMap linkedHashMap=(LinkedHashMap)owner;
                    // Layout written: int entry count; then for each entry a UTF key, an int slot
                    // count, and per Slot a UTF title, long start, long end, and for label and
                    // logoUrl a presence boolean followed by the UTF only when present.
                    // LinkedHashMap iterates in insertion order, so the written order follows
                    // insertion.
                    dataOutputStream.writeInt(linkedHashMap.size());
                    for(Object entryObj : linkedHashMap.entrySet()){
                        Map.Entry entry=(Map.Entry)entryObj;
                        String key = (String)entry.getKey();
                        List list1=(List)entry.getValue();
                        dataOutputStream.writeUTF(key);
                        dataOutputStream.writeInt(list1.size());

                        for(Object slotObj : list1){
                            Slot slot=(Slot)slotObj;
                            // writeUTF rejects strings whose encoding exceeds 65535 bytes; 8000
                            // chars encode to at most 24000 bytes, so the capped title, label and
                            // logo URL always fit. StringsKt.take keeps shorter strings whole.
                            String trimmedTitle=StringsKt.take(slot.title,8000);
                            dataOutputStream.writeUTF(trimmedTitle);
                            dataOutputStream.writeLong(slot.start);
                            dataOutputStream.writeLong(slot.end);
                            String label=slot.label;
                            // A null label writes only false; a label "HD" writes true and then
                            // the UTF.
                            dataOutputStream.writeBoolean(label != null);
                            if(label!=null){
                                String trimmedLabel=StringsKt.take(label,8000);
                                dataOutputStream.writeUTF(trimmedLabel);
                            }
                            String logoUrl=slot.logoUrl;
                            dataOutputStream.writeBoolean(logoUrl != null);
                            if(logoUrl!=null){
                                String trimmedLogoUrl=StringsKt.take(logoUrl,8000);
                                dataOutputStream.writeUTF(trimmedLogoUrl);
                            }
                        }
                    }
                    return unit;
                case 6:
                    Map map=(Map)param;
                    ((ma0)owner).putAll(map);
                    return unit;
                default:
                    // Mode 7 and any other mode not matched above land here.
                    JSONObject jSONObject=(JSONObject)param;
                    Intrinsics.checkNotNullParameter(jSONObject, "it");
                    JSONObject prefs=new JSONObject();
                    UserPrefs userPrefs=(UserPrefs)owner;
                    boolean versions=userPrefs.versions;
                    boolean episodes=userPrefs.episodes;
                    boolean notify=userPrefs.notify;
                    boolean autoLists=userPrefs.autoLists;
                    boolean autoStarted=userPrefs.autoStarted;
                    JSONObject putA=prefs.put("versions", versions).put("episodes", episodes).put("notify", notify).put("autoLists", autoLists).put("autoStarted", autoStarted).put("notifyAsked", userPrefs.notifyAsked);
                    // put replaces any existing "prefs" value on the given object, and the six
                    // flags are copied from the UserPrefs owner at call time.
                    jSONObject.put("prefs",putA);
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
