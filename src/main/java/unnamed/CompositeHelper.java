/*
 * Bundles unrelated helpers behind one class whose instances carry a variant number that picks the
 * branch taken by a, d, toString and createInstance; the other instance methods ignore it.
 * scheduleTimeout and awaitTimeout share the linked queue headed by U8.l and the condition U8.i:
 * the first inserts nodes ordered by time left and signals when the front changes, the second
 * waits on that condition and removes due nodes. registerCipherSuite and getCipherSuite both read
 * and write the map eg.d, keyed by cipher-suite name. j, l and supportsFormat accept the same
 * eight MIME types.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.geometry.OffsetKt;

public class CompositeHelper implements pa0, HO, gb, m80, xk, xl, tA, Jc0, yR, N40 {
   /**
    * Fixed at construction; selects 14, 15 or other in a, 11 or other in d, 13 or other in
    * toString, and 28 or other in createInstance.
    */
   public final int variant;

   public CompositeHelper(int variant) {
      this.variant = variant;
   }

   /**
    * Compares case-insensitively and returns false only for the eight names listed. A null name
    * gives true, since equalsIgnoreCase(null) is false for each literal.
    */
   public static boolean isEndToEndHeader(String headerName) {
      return !"Connection".equalsIgnoreCase(headerName)
         && !"Keep-Alive".equalsIgnoreCase(headerName)
         && !"Proxy-Authenticate".equalsIgnoreCase(headerName)
         && !"Proxy-Authorization".equalsIgnoreCase(headerName)
         && !"TE".equalsIgnoreCase(headerName)
         && !"Trailers".equalsIgnoreCase(headerName)
         && !"Transfer-Encoding".equalsIgnoreCase(headerName)
         && !"Upgrade".equalsIgnoreCase(headerName);
   }

   /**
    * Reads each stop's k as a BoxedColor into colors and its j as a float into offsets, in input
    * order, so colors.get(i) and offsets.get(i) come from the same stop. The result spans
    * Offset(0, 0) to Offset(0, +infinity). An empty array gives two empty lists, and a k or j of
    * another type throws ClassCastException.
    */
   public static zJ createKeyframes(UU[] stops) {
      UU[] sortedStops = (UU[])Arrays.copyOf(stops, stops.length);
      long startOffset = OffsetKt.Offset(0.0F, 0.0F);
      long endOffset = OffsetKt.Offset(0.0F, Float.POSITIVE_INFINITY);
      int colorCount = sortedStops.length;
      ArrayList colors = new ArrayList<>(colorCount);
      int index = 0;
      for (int colorIndex = 0; colorIndex < colorCount; colorIndex++) {
         long color = ((BoxedColor) sortedStops[colorIndex].k).value;
         colors.add(new BoxedColor(color));
      }
      int offsetCount = sortedStops.length;
      ArrayList offsets = new ArrayList<>(offsetCount);
      for (; index < offsetCount; index++) {
         offsets.add(Float.valueOf(((Number) sortedStops[index].j).floatValue()));
      }
      return new zJ(colors, offsets, startOffset, endOffset, 0);
   }

   /**
    * Always builds a fresh eg and stores it under javaName in eg.d, replacing any earlier entry,
    * then returns it.
    */
   public static final eg registerCipherSuite(CompositeHelper method, String javaName) {
      eg result = new eg(javaName);
      LinkedHashMap instances = eg.d;
      instances.put(javaName, result);
      return result;
   }

   /**
    * The first call creates the U8.l head and starts the R8 thread as a daemon, so it does not
    * keep the JVM alive. Each call then sets the node's absolute expiry g and links the node after
    * U8.l.
    */
   public static final void scheduleTimeout(U8 node, long timeoutNanos, boolean hasDeadline) {
      ReentrantLock lock = U8.h;
      if (U8.l == null) {
         U8.l = new U8();
         Thread watchdog = new R8("Okio Watchdog");
         watchdog.setDaemon(true);
         watchdog.start();
      }

      long now = System.nanoTime();
      // With both a timeout and a deadline, the earlier one wins: a 5s timeout and c() 3s away
      // give g = now + 3s. A timeout alone gives now + timeout, and a deadline alone gives c().
      // With neither, the method throws AssertionError.
      if (timeoutNanos != 0L && hasDeadline) {
         node.g = Math.min(timeoutNanos, node.c() - now) + now;
      } else if (timeoutNanos != 0L) {
         node.g = now + timeoutNanos;
      } else {
         if (!hasDeadline) {
            throw new AssertionError();
         }

         node.g = node.c();
      }

      long remainingNanos = node.g - now;

      // Insert the node into the queue, which is kept sorted by remaining time.
      U8 prev = U8.l;
      Intrinsics.checkNotNull(prev);
      U8 next;
      while (true) {
         next = prev.f;
         // Stops at the first node with strictly more time left, so a node with equal time goes
         // after the existing ones. Times are compared as differences from the same now, because
         // System.nanoTime values only mean something relative to each other.
         if (next == null || remainingNanos < next.g - now) {
            break;
         }
         Intrinsics.checkNotNull(next);
         prev = next;
      }

      node.f = next;
      prev.f = node;
      // Only a new first node changes how long awaitTimeout should wait on U8.i, so the signal is
      // sent only in that case.
      if (prev == U8.l) {
         U8.i.signal();
      }

   }

   public static final s30 stripResponseBody(s30 response) {
      if ((response != null ? response.p : null) != null) {
         r30 builder = response.c();
         builder.g = null;
         return builder.a();
      } else {
         return response;
      }
   }

   /**
    * Has three outcomes. It returns the due node after unlinking it and setting its e to 2. It
    * returns null after waiting for a node that is not yet due. It returns U8.l itself when the
    * queue stayed empty for a whole idle period. Callers tell these apart by comparing the result
    * with null and with U8.l.
    */
   public static U8 awaitTimeout() throws InterruptedException {
      U8 node = U8.l;
      Intrinsics.checkNotNull(node);
      U8 first = node.f;
      U8 noNode = null;
      long startNanos;
      long waitNanos;

      // With an empty queue it waits up to U8.j milliseconds. If the queue is still empty and at
      // least U8.k nanoseconds have passed, it returns U8.l; otherwise it returns null so the
      // caller looks again.
      if (first == null) {
         startNanos = System.nanoTime();
         U8.i.await(U8.j, TimeUnit.MILLISECONDS);
         U8 currentHead = U8.l;
         Intrinsics.checkNotNull(currentHead);
         return currentHead.f == null && System.nanoTime() - startNanos >= U8.k ? U8.l : noNode;
      } else {
         startNanos = System.nanoTime();
         waitNanos = first.g - startNanos;
         // When the front node is not yet due, it sleeps for the gap (g 200ms ahead gives a 200ms
         // wait) and returns null so the caller re-reads the queue, which may have a new front
         // after a signal.
         if (waitNanos > 0L) {
            U8.i.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
         } else {
            U8 head = U8.l;
            Intrinsics.checkNotNull(head);
            head.f = first.f;
            first.f = null;
            first.e = 2;
            return first;
         }
      }
   }

   /**
    * Needs an even length: "abcd" gives two bytes and "abc" throws IllegalArgumentException. Each
    * byte adds A4.n of the second character to A4.n of the first shifted left four bits, and the
    * (byte) cast keeps the low eight bits.
    */
   public static od decodeHex(String $this$decodeHex) {
      if (($this$decodeHex.length() & 1) != 0) {
         String str = "Unexpected hex string: ".concat($this$decodeHex);
         throw new IllegalArgumentException(str.toString());
      } else {
         int byteCount = $this$decodeHex.length() / 2;
         byte[] result = new byte[byteCount];
         for (int i = 0; i < byteCount; i++) {
            int charIndex = i * 2;
            int high = A4.n($this$decodeHex.charAt(charIndex)) << 4;
            result[i] = (byte) (A4.n($this$decodeHex.charAt(charIndex + 1)) + high);
         }
         return new od(result);
      }
   }

   /**
    * Encodes with the charset Vf.a and also stores the source string in the result's l field.
    */
   public static od encodeUtf8(String $this$encodeUtf8) {
      Intrinsics.checkNotNullParameter($this$encodeUtf8, "<this>");
      Object companion = od.m;
      byte[] bytes = $this$encodeUtf8.getBytes(Vf.a);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      od byteString = new od(bytes);
      byteString.l = $this$encodeUtf8;
      return byteString;
   }

   /**
    * A delay is possible only for NB errors with status 403, 404, 410, 416, 500 or 503, and only
    * when retryPolicy.a exceeds retryPolicy.b by more than one. For example a = 5, b = 3 gives
    * uK(60000, 2), while a = 4, b = 3 gives null. Any other error, including none, gives null.
    */
   public static uK getHttpRetryDelay(Gp retryPolicy, Lh state) {
      IOException error = (IOException)state.k;
      if (error instanceof NB) {
         int code = ((NB)error).m;
         if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
            return retryPolicy.a - retryPolicy.b > 1 ? new uK(60000L, 2) : null;
         }
      }

      return null;
   }

   /**
    * nV, FileNotFoundException, KB, AK, or a pm with j 2008 anywhere in the getCause() chain all
    * return -9223372036854775807. Otherwise the result is (state.j - 1) * 1000 capped at 5000: j =
    * 1 gives 0, j = 3 gives 2000, j = 8 gives 5000.
    */
   public static long getRetryBackoff(Lh state) {
      Throwable error = (IOException)state.k;
      if (error instanceof nV) {
         return -9223372036854775807L;
      } else if (error instanceof FileNotFoundException) {
         return -9223372036854775807L;
      } else if (error instanceof KB) {
         return -9223372036854775807L;
      } else if (error instanceof AK) {
         return -9223372036854775807L;
      } else {
         int ignoredErrorCode = pm.k;

         while(true) {
            if (error != null) {
               if (error instanceof pm && ((pm)error).j == 2008) {
                  break;
               }

               error = error.getCause();
               continue;
            }

            return Math.min((state.j - 1) * 1000, 5000);
         }

         return -9223372036854775807L;
      }
   }

   /**
    * Flag 64 is PackageManager.GET_SIGNATURES; without it the signatures field is not filled. An
    * unknown package throws NameNotFoundException.
    */
   public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      return manager.getPackageInfo(packageName, 64).signatures;
   }

   /**
    * Returns FM.b of one factor taken from the dst/src ratios of V80.d and V80.b. Variant 14 takes
    * the larger ratio and 15 the smaller. Other variants take the smaller only when src exceeds
    * dst in either measure, and otherwise use 1. With ratios 0.5 and 2, variant 14 gives 2 and 15
    * gives 0.5, and the default gives 0.5. With ratios 2 and 3, the default gives 1.
    */
   @Override
   public long a(long srcSize, long dstSize) {
      switch (this.variant) {
         case 14:
            float cropScale = Math.max(V80.d(dstSize) / V80.d(srcSize), V80.b(dstSize) / V80.b(srcSize));
            return FM.b(cropScale, cropScale);
         case 15:
            float fitScale = Math.min(V80.d(dstSize) / V80.d(srcSize), V80.b(dstSize) / V80.b(srcSize));
            return FM.b(fitScale, fitScale);
         default:
            float insideScale;
            if (!(V80.d(srcSize) <= V80.d(dstSize)) || !(V80.b(srcSize) <= V80.b(dstSize))) {
               insideScale = Math.min(V80.d(dstSize) / V80.d(srcSize), V80.b(dstSize) / V80.b(srcSize));
               return FM.b(insideScale, insideScale);
            } else {
               return FM.b(1.0F, 1.0F);
            }
      }
   }

   @Override
   public long b(long value) {
      return value;
   }

   @Override
   public Object c(u00 holder) {
      return ((Function0)holder.a).b();
   }

   /**
    * Returns a KT around an I10 that extends past size by density.l(sg.a) on both sides. Variant
    * 11 widens the V80.b bounds and the default widens the V80.d bounds. For V80.d 100, V80.b 40
    * and an extent of 8, variant 11 gives (0, -8, 100, 48) and the default gives (-8, 0, 108, 40).
    */
   @Override
   public MT d(long size, BG layoutDirection, cp density) {
      switch (this.variant) {
         case 11:
            float verticalExtent = density.l(sg.a);
            return new KT(new I10(0.0F, -verticalExtent, V80.d(size), V80.b(size) + verticalExtent));
         default:
            float horizontalExtent = density.l(sg.a);
            return new KT(new I10(-horizontalExtent, 0.0F, V80.d(size) + horizontalExtent, V80.b(size)));
      }
   }

   @Override
   public void e() {
   }

   @Override
   public boolean f() {
      return true;
   }

   @Override
   public oV g(pA playbackParameters, lA mediaClock) {
      return new sA(playbackParameters, mediaClock);
   }

   /**
    * Sets buffer.k to 4 and returns -4 without reading input, whatever readFlags holds.
    */
   @Override
   public int h(Jx input, Fm buffer, int readFlags) {
      buffer.k = 4;
      return -4;
   }

   @Override
   public oV i() {
      return new sA(pA.l, null);
   }

   /**
    * Only "application/dvbsubs", "application/x-quicktime-tx3g" and "text/x-ssa" pass format.q to
    * their decoder. A null or unlisted type throws IllegalArgumentException.
    */
   @Override
   public Lc0 j(Ix format) {
      String mimeType = format.n;
      if (mimeType != null) {
         List initializationData = format.q;

         switch (mimeType) {
            case "application/dvbsubs":
               return new gs(initializationData);
            case "application/pgs":
               return new lq(3);
            case "application/x-mp4-vtt":
               return new qC(1);
            case "text/vtt":
               return new Ql0();
            case "application/x-quicktime-tx3g":
               return new fi0(initializationData);
            case "text/x-ssa":
               return new jb0(initializationData);
            case "application/x-subrip":
               return new Ac0();
            case "application/ttml+xml":
               return new ai0();
         }
      }

      throw new IllegalArgumentException(ComposeHelpers.concat("Unsupported MIME type: ", mimeType));
   }

   @Override
   public void k() {
   }

   /**
    * Returns 2 for dvbsubs, pgs, x-mp4-vtt and x-quicktime-tx3g, and 1 for the other four; null or
    * unlisted types throw as in j.
    */
   @Override
   public int l(Ix format) {
      String mimeType = format.n;
      if (mimeType != null) {
         switch(mimeType) {
            case "application/dvbsubs":
            case "application/pgs":
            case "application/x-mp4-vtt":
               return 2;
            case "text/vtt":
               return 1;
            case "application/x-quicktime-tx3g":
               return 2;
            case "text/x-ssa":
            case "application/x-subrip":
            case "application/ttml+xml":
               return 1;
         }
      }

      throw new IllegalArgumentException(ComposeHelpers.concat("Unsupported MIME type: ", mimeType));
   }

   @Override
   public int n(long playbackPositionUs) {
      return 0;
   }

   @Override
   public boolean o() {
      return true;
   }

   /**
    * A null type gives false rather than throwing, so a format can be tested here before calling j
    * or l.
    */
   @Override
   public boolean supportsFormat(Ix format) {
      String mimeType = format.n;
      return Objects.equals(mimeType, "text/x-ssa") ||
              Objects.equals(mimeType, "text/vtt") ||
              Objects.equals(mimeType, "application/x-mp4-vtt") ||
              Objects.equals(mimeType, "application/x-subrip") ||
              Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
              Objects.equals(mimeType, "application/pgs") ||
              Objects.equals(mimeType, "application/dvbsubs") ||
              Objects.equals(mimeType, "application/ttml+xml");
   }

   @Override
   public String toString() {
      switch(this.variant) {
         case 13:
            return "Empty";
         default:
            return super.toString();
      }
   }

   // Looks the suite up by its Java name, falling back to the TLS_/SSL_ alias.
   public synchronized eg getCipherSuite(String javaName) {
      Intrinsics.checkNotNullParameter(javaName, "javaName");
      LinkedHashMap instances = eg.d;
      eg suite = (eg) instances.get(javaName);
      // The result is stored under javaName even when it was found under the other prefix:
      // "TLS_X", found only as "SSL_X", is then kept under both keys. If neither key exists, a new
      // eg named javaName is created and stored. Both prefixes are four characters long, hence
      // substring(4).
      if (suite == null) {
         String alternateName;
         if (nc0.e0(javaName, "TLS_", false)) {
            String suffix = javaName.substring(4);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            alternateName = "SSL_".concat(suffix);
         } else if (nc0.e0(javaName, "SSL_", false)) {
            String suffix = javaName.substring(4);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            alternateName = "TLS_".concat(suffix);
         } else {
            alternateName = javaName;
         }
         suite = (eg) instances.get(alternateName);
         if (suite == null) {
            suite = new eg(javaName);
         }
         instances.put(javaName, suite);
      }
      return suite;
   }

   /**
    * Variant 28 returns a Cipher and any other variant a Mac. A null provider leaves the choice of
    * provider to the JCA, and an unknown algorithm throws NoSuchAlgorithmException.
    */
   public Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      Object instance;
      switch(this.variant) {
         case 28:
            instance = provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            break;
         default:
            instance = provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
      }

      return instance;
   }

   /**
    * dataType 7 maps to 6; every other value maps to 3.
    */
   public int getPaddingFor(int dataType) {
      int result;
      switch(dataType) {
         case 7:
            result = 6;
            break;
         default:
            result = 3;
      }

      return result;
   }
}
