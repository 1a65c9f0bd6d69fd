/*
 * Lets one class stand in for many callback and writer roles. Each method casts the shared
 * `object` field to the one type it needs and forwards to it, so an instance works only for the
 * methods that match what it was built with. The int `type` changes behavior only in the int
 * constructor and in getConfig. The CodedOutputStream constructor links the stream back to this
 * adapter, and the write methods then encode protobuf fields by tag and wire type, recursing
 * through schema.writeTo for nested messages and groups. The other roles forward analytics events,
 * connection results, crash handling, trace conversion and log routing.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.example.imr.yldownloader.ui.SplashResultHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.Trace;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import ads.events.AdEventCallback;
import ads.internal.AdServiceHandle;
import ads.internal.SettingsSupplier;
import ads.signals.SignalCallback;

import analytics.AnalyticsEventReceiver;

import breadcrumbs.BreadcrumbSource;

import counters.TraceCounter;

import crashlytics.BreadcrumbHandler;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;
import crashlytics.HandleExceptionTask;
import crashlytics.LogBreadcrumbTask;
import crashlytics.TaskWaiter;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

import flags.FlagDefaults;
import flags.FlagSet;
import flags.FlagSetSupplier;
import flags.FlagSupplier;

import gms.api.ApiConnection;
import gms.client.ConnectionCallbacks;
import gms.client.ConnectionFailedListener;
import gms.client.ConnectionProgressCallbacks;
import gms.client.DefaultClock;
import gms.client.GmsClient;
import gms.common.ConnectionStatus;

import measurement.EventInterceptor;
import measurement.LogChannel;
import measurement.LogLevels;
import measurement.MeasurementContext;
import measurement.MeasurementFrontend;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.NetworkResponseListener;
import measurement.UploadController;

import measurementapi.MeasurementEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import perfproto.SessionRecord;
import perfproto.TraceRecord;
import perfproto.TraceRecordBuilder;

import sessions.SessionInfo;

import settings.SettingsProvider;


import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskImpl;

import timing.Timer;


public final class DelegatingAdapter implements AdEventCallback, ConnectionCallbacks, ConnectionProgressCallbacks, SettingsSupplier, SignalCallback, ConsentForm.OnConsentFormDismissedListener, FlagSupplier, NetworkResponseListener, EventInterceptor, TaskContinuation, AnalyticsEventReceiver, BreadcrumbSource {

   /**
    * Read only by the int constructor and getConfig: 20 clears `object` there, and 3 makes
    * getConfig read shared preferences. The typed constructors set 4 and 22, and toTraceProto
    * builds type 21 adapters.
    */
   public final int type;

   /**
    * Holds the single target of every method that reads it. A cast that does not match the held
    * object throws ClassCastException. Apart from recordBreadcrumb, these methods use it without a
    * null check, and registerReceiver replaces it.
    */
   public Object object;


   /**
    * Both branches leave `object` at its default null, so such an instance needs registerReceiver
    * or a direct assignment to the public field before other methods read it.
    */
   public DelegatingAdapter(int type) {
      this.type = type;
      switch (this.type)
        {
            case 20:
                this.object = null;
                return;
           default:

        }
   }

   /**
    * Nothing checks that the type code and the object agree. The caller must pass an object of the
    * class the intended methods cast to, for example 21 with a Trace for toTraceProto.
    */
   public DelegatingAdapter(int type, Object object) {

      this.type = type;
      this.object = object;

   }

   /**
    * Points the output's `wrapper` back at this adapter, so nested messages and groups written
    * through `schema.writeTo(..., output.wrapper)` come back through these same write methods.
    */
   public DelegatingAdapter(com.google.protobuf.CodedOutputStream output) {
      this.type = 22;
      Charset charset = com.google.protobuf.Internal.UTF_8;
      if(output == null) {
         throw new NullPointerException("output");
      } else {

         this.object = output;
         output.wrapper = this;

      }
   }

   /**
    * A type 4 instance takes the flag-defaults branch if getConfig is called.
    */
   public DelegatingAdapter(AdServiceHandle handle) {
      this.type = 4;
      this.object = handle;
   }


   public final void writeFixed32(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeFixed32(fieldNumber, value);
   }

   public final void writeFixed64(int fieldNumber, long value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeFixed64(fieldNumber, value);
   }

   public final void writeSInt32(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 0);
      // ZigZag maps small negatives to small varints, and the arithmetic shift copies the sign bit
      // into every bit. For example, -1 gives (-2)^(-1)=1, 1 gives 2^0=2, and -2 gives
      // (-4)^(-1)=3.
      output.writeUInt32NoTag(value << 1 ^ value >> 31);
   }

   /**
    * Uses the same ZigZag with a 63-bit shift, handed to writeUInt64, which writes the tag itself.
    * For example, -3 gives (-6)^(-1)=5.
    */
   public final void writeSInt64(int fieldNumber, long value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeUInt64(fieldNumber, value << 1 ^ value >> 63);
   }

   /**
    * The int goes unchanged to writeUInt32NoTag, the same writer used for ZigZag output and length
    * prefixes. writeEnum sends its value to writeInt32NoTag instead.
    */
   public final void writeUInt32(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 0);
      output.writeUInt32NoTag(value);
   }

   @Override
   public final Object getConfig() {
      // Type 3 returns the stored settings JSON string, or "{}" when the preference is absent.
      // Every other type returns a new FlagSetSupplier over the static defaults after passing them
      // to checkNotNull.
      switch (this.type) {

         case 3:
            return ((SharedPreferences)this.object).getString("app_settings_json", "{}");
         default:
            FlagSet defaults = FlagDefaults.defaults;
            preconditions.Preconditions.checkNotNull(defaults);
            return new FlagSetSupplier(defaults);

      }
   }

   @Override
   public final void logEvent(String appId, String name, Bundle params) {

      // TextUtils.isEmpty treats null like "", so only a null or empty appId is logged. A
      // non-empty one ends in IllegalStateException after the frontend's service is cast.
      if(!TextUtils.isEmpty(appId)) {
         ((MeasurementService)((MeasurementFrontend)this.object).service).getClass();
         throw new IllegalStateException("Unexpected call on client side");
      } else {
         MeasurementFrontend frontend = (MeasurementFrontend)this.object;
         ((DefaultClock)frontend.clock()).getClass();
         // Logs under origin "auto" with the current wall-clock time in milliseconds.
         frontend.logEventInternal("auto", name, params, true, true, System.currentTimeMillis());
      }
   }

   @Override
   public final void handleResult(ConnectionStatus status) {
      boolean success;
      // Only error code 0 counts as success; any other code goes to the failed listener.
      if(status.errorCode == 0) {
         success = true;
      } else {
         success = false;
      }

      if(success) {
         GmsClient client = (GmsClient)this.object;
         // On success the client requests its remote service with its own scopes and a null first
         // argument.
         client.getRemoteService(null, client.getScopes());
      } else {
         ConnectionFailedListener listener = ((GmsClient)this.object).failedListener;
         // With no failed listener set, a failed status is dropped without any report.
         if(listener != null) {
            listener.onConnectionFailed(status);
         }
      }

   }

   @Override
   public final void registerReceiver(BreadcrumbHandler handler) {
      // Replaces any earlier handler. recordBreadcrumb reads this field on each call, so events
      // that arrive before registration are not recorded.
      this.object = handler;
      boolean loggable;
      // Level 3 is Log.DEBUG, so the notice appears only when debug logging is enabled for that
      // tag.
      if(Log.isLoggable("FirebaseCrashlytics", 3)) {
         loggable = true;
      } else {
         loggable = false;
      }

      if(loggable) {
         String message = "Registered Firebase Analytics event receiver for breadcrumbs";
         Log.d("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   @Override
   public final void recordBreadcrumb(String name, Bundle params) {
      BreadcrumbHandler handler = (BreadcrumbHandler)this.object;
      // Without a registered handler the event is dropped without logging.
      if(handler != null) {
         try {
            String json = toJsonEvent(name, params);
            // For example, name "purchase" with one param value=5 gives "$A$:" followed by a JSON
            // object whose name is "purchase" and whose parameters hold value 5.
            String breadcrumb = "$A$:" + json;
            CrashlyticsCore core = handler.core;
            core.getClass();
            // The timestamp is relative to the core's start time: a start of 1000 and a current
            // time of 4500 give 3500 ms.
            long elapsed = System.currentTimeMillis() - core.startTime;
            CrashlyticsController controller = core.controller;
            controller.getClass();
            LogBreadcrumbTask task = new LogBreadcrumbTask(controller, elapsed, breadcrumb);
            // The write is asynchronous because the task runs later on the controller's worker, so
            // this method returns before the breadcrumb is stored.
            controller.worker.submit(task);
         } catch (JSONException e) {
            String message = "Unable to serialize Firebase Analytics event to breadcrumb.";
            Log.w("FirebaseCrashlytics", message, (Throwable)null);
         }
      }

   }

   /**
    * Expects `object` to be a Trace. Builds the record from name, start, duration, counters,
    * subtraces, attributes and sessions, recursing once per subtrace.
    */
   public final TraceRecord toTraceProto() {
      TraceRecordBuilder builder = TraceRecord.newBuilder();
      builder.setName(((Trace)this.object).name);
      builder.setStartMicros(((Trace)this.object).startTime.epochMicros);
      Trace trace = (Trace)this.object;
      Timer startTime = trace.startTime;
      Timer endTime = trace.endTime;
      startTime.getClass();
      // Duration comes from the two timers' elapsed micros, not from wall-clock time: a start of
      // 1000 and an end of 3500 give 2500. endTime must be set, or this line throws
      // NullPointerException.
      builder.setDurationMicros(endTime.elapsedMicros - startTime.elapsedMicros);
      Iterator counterIterator = ((Trace)this.object).counters.values().iterator();

      while(counterIterator.hasNext()) {
         TraceCounter counter = (TraceCounter)counterIterator.next();
         String counterName = counter.name;
         // Each counter's value is read once, so the record is a snapshot that later increments do
         // not change.
         long count = counter.count.get();
         // A null counter name throws NullPointerException here, before anything is put into the
         // map.
         counterName.getClass();
         // Every direct write into `builder.instance` is preceded by `builder.copyOnWrite()`. Keep
         // that pairing when adding fields.
         builder.copyOnWrite();
         TraceRecord.mutableCounters(builder.instance).put(counterName, count);
      }

      ArrayList subtraces = ((Trace)this.object).subtraces;
      if(!subtraces.isEmpty()) {
         Iterator subtraceIterator = subtraces.iterator();

         while(subtraceIterator.hasNext()) {
            Trace subtrace = (Trace)subtraceIterator.next();
            // Each subtrace gets its own temporary type 21 adapter and is converted by this same
            // method, so the depth of nesting is the depth of recursion.
            TraceRecord subtraceRecord = (new DelegatingAdapter(21, subtrace)).toTraceProto();
            builder.addSubtrace(subtraceRecord);
         }
      }

      Map attributes = ((Trace)this.object).getAttributes();
      builder.copyOnWrite();
      // All attributes are copied in one putAll, after the counters and subtraces.
      TraceRecord.mutableAttributes(builder.instance).putAll(attributes);
      Trace sessionTrace = (Trace)this.object;
      List sessions;
      // The sessions list is copied while its lock is held, so other code locking the list cannot
      // change it during iteration. Null entries are skipped.
      synchronized(sessionTrace.sessions) {
         ArrayList nonNullSessions = new ArrayList();
         Iterator sessionIterator = sessionTrace.sessions.iterator();

         while(sessionIterator.hasNext()) {
            SessionInfo session = (SessionInfo)sessionIterator.next();
            if(session != null) {
               nonNullSessions.add(session);
            }
         }

         sessions = Collections.unmodifiableList(nonNullSessions);
      }

      SessionRecord[] sessionRecords = SessionInfo.toRecords(sessions);
      // toRecords may return null, in which case no sessions are added.
      if(sessionRecords != null) {
         List sessionList = Arrays.asList(sessionRecords);
         builder.copyOnWrite();
         TraceRecord.addAllSessions(builder.instance, sessionList);
      }

      return (TraceRecord)builder.build();
   }

   public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
      CrashlyticsController controller = (CrashlyticsController)this.object;
      // Locking the controller makes concurrent uncaught exceptions wait for each other, one at a
      // time.
      synchronized(controller) {
         String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
         if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
         }

         long timestamp = System.currentTimeMillis();
         HandleExceptionTask handleTask = new HandleExceptionTask(controller, timestamp, ex, thread, settingsProvider);
         // The handling task runs on the controller's worker, and the current thread then blocks
         // in TaskWaiter.await until that task ends.
         TaskImpl task = controller.worker.submitTask(handleTask);

         try {
            // declares the timeout the waiter can end with, for the handler below
            if(false) {
               throw (TimeoutException)null;
            }
            TaskWaiter.await(task);
         } catch (TimeoutException timeout) {
            String timeoutMessage = "Cannot send reports. Timed out while fetching settings.";
            Log.e("FirebaseCrashlytics", timeoutMessage, (Throwable)null);
         } catch (Exception error) {
            String errorMessage = "Error handling uncaught exception";
            Log.e("FirebaseCrashlytics", errorMessage, error);
         }
      }
   }

   @Override
   public final void persistCrash(String appId, int status, Throwable error, byte[] response, Map headers) {
      ((UploadController)this.object).handleUploadResponse(appId, status, error, response, headers);
   }

   public final void addEventListener(MeasurementEventListener listener) {
      com.google.android.gms.internal.measurement.MeasurementClient client = (com.google.android.gms.internal.measurement.MeasurementClient)this.object;
      client.getClass();
      com.google.android.gms.internal.measurement.EventListenerWrapper wrapper;
      synchronized(client.listeners) {
         // Duplicates are found by equals against each stored pair's listener. A repeated
         // registration only logs a warning and returns, leaving the first wrapper in place.
         for(int index = 0; index < client.listeners.size(); ++index) {
            if(listener.equals(((Pair)client.listeners.get(index)).first)) {
               String message = "OnEventListener already registered.";
               Log.w(client.tag, message);
               return;
            }
         }

         // The wrapper is stored under the lock before any remote call, so a later duplicate check
         // finds it even while its registration is still queued.
         wrapper = new com.google.android.gms.internal.measurement.EventListenerWrapper(listener);
         client.listeners.add(new Pair(listener, wrapper));
      }

      // A direct registration is tried only when `client.service` is set. If it is unset, or any of
      // the listed exceptions occurs, the registration is queued through `client.enqueue`.
      if(client.service != null) {
         try {
            client.service.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            String tag = client.tag;
            String message = "Failed to register event listener on calling thread. Trying again on the dynamite thread.";
            Log.w(tag, message);
         }
      }

      // The queued task carries the same wrapper that was stored in the list, so the stored pair
      // and the remote registration refer to one object.
      client.enqueue(new com.google.android.gms.internal.measurement.RegisterListenerTask(client, wrapper, 2));
   }

   @Override
   public final Object toList(Task task) {
      // The task argument is ignored. The held collection is copied into a fresh list before it is
      // passed to whenAllComplete.
      ArrayList tasks = new ArrayList();
      tasks.addAll((Collection)this.object);
      return TaskImpl.whenAllComplete(tasks);
   }

   public final void writeBool(int fieldNumber, boolean value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 0);
      byte encoded;
      if(value) {
         encoded = 1;
      } else {
         encoded = 0;
      }

      // A varint of 0 or 1 fits in one byte, so the raw byte is written directly.
      output.writeRawByte(encoded);
   }

   /**
    * This is a length-delimited field: tag, then the length, then the bytes from the backing array
    * starting at offset `getOffsetIntoBytes()`. The value must be a `LiteralByteString` or the cast fails.
    */
   public final void writeBytes(int fieldNumber, com.google.protobuf.ByteString value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 2);
      output.writeUInt32NoTag(value.size());
      com.google.protobuf.LiteralByteString literal = (com.google.protobuf.LiteralByteString)value;
      int offset = literal.getOffsetIntoBytes();
      int size = literal.size();
      output.write(literal.bytes, offset, size);
   }

   /**
    * Raw bits keep NaN payloads and negative zero exactly. The output's writeFixed64 is also the
    * writer used by writeSFixed64 and writeFixed64.
    */
   public final void writeDouble(int fieldNumber, double value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.getClass();
      output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
   }

   public final void writeEnum(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 0);
      // Because writeInt32NoTag sign-extends, a negative enum number takes ten bytes on the wire.
      output.writeInt32NoTag(value);
   }

   /**
    * Raw 32-bit pattern sent through the output's writeFixed32, the same writer used by
    * writeSFixed32 and writeFixed32.
    */
   public final void writeFloat(int fieldNumber, float value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.getClass();
      output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
   }

   @Override
   public final void onSignal(int signal) {
      ((ApiConnection)this.object).onSignal(signal);
   }

   @Override
   public final void onClose() {
      ((ApiConnection)this.object).onClose();
   }

   public final void writeInt32(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      output.writeTag(fieldNumber, 0);
      output.writeInt32NoTag(value);
   }

   public final void writeUInt64(int fieldNumber, long value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeUInt64(fieldNumber, value);
   }

   /**
    * int64 and uint64 share the same varint bytes for any 64-bit pattern, so both go through
    * writeUInt64. A negative value takes ten bytes.
    */
   public final void writeInt64(int fieldNumber, long value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeUInt64(fieldNumber, value);
   }

   public final void writeGroup(int fieldNumber, com.google.protobuf.Schema schema, Object message) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      com.google.protobuf.AbstractMessageLite messageLite = (com.google.protobuf.AbstractMessageLite)message;
      // Wire type 3 opens the group, and wire type 4 with the same field number closes it. The
      // body has no length prefix, so the end tag is what delimits it.
      output.writeTag(fieldNumber, 3);
      schema.writeTo(messageLite, output.wrapper);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Signed and unsigned fixed32 share one 4-byte little-endian layout, so no conversion is
    * needed; writeSFixed64 relies on the same for 8 bytes.
    */
   public final void writeSFixed32(int fieldNumber, int value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeFixed32(fieldNumber, value);
   }

   public final void writeSFixed64(int fieldNumber, long value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      ((com.google.protobuf.CodedOutputStream)this.object).writeFixed64(fieldNumber, value);
   }

   public final void writeMessage(int fieldNumber, com.google.protobuf.Schema schema, Object message) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
      com.google.protobuf.CodedOutputStream output = (com.google.protobuf.CodedOutputStream)this.object;
      com.google.protobuf.AbstractMessageLite messageLite = (com.google.protobuf.AbstractMessageLite)message;
      output.writeTag(fieldNumber, 2);
      // Wire type 2 needs the length before the body, so the size is computed from the schema
      // first. It must equal what writeTo then writes, or the data that follows is misframed.
      int size = messageLite.getSerializedSize(schema);
      output.writeUInt32NoTag(size);
      schema.writeTo(messageLite, output.wrapper);
   }

   @Override
   public final void onConsentFormDismissed(FormError event) {
      ((SplashResultHandler)this.object).handleResult(event);
   }

   /**
    * Produces a JSON object with keys "name" and "parameters", the second holding each bundle
    * entry under its own key. An empty bundle gives an empty parameters object, a null bundle
    * throws NullPointerException, and a JSONException from put reaches the caller.
    */
   public static String toJsonEvent(String name, Bundle params) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();
      Iterator keys = params.keySet().iterator();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         Object value = params.get(key);
         parameters.put(key, value);
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   public final void logWithLevel(int level, String message, List args, boolean fromService, boolean internal) {

      int[] levelOrdinals = LogLevels.ordinals;
      // level is a 1-based index into the LogLevels ordinals table. 0 throws NullPointerException
      // through throw null, and a value past the end of the table throws
      // ArrayIndexOutOfBoundsException.
      if(level == 0) {
         throw null;
      }
      LogChannel channel;
      switch(levelOrdinals[level - 1]) {
      case 1:
         channel = ((MeasurementContext)this.object).logger().debug;
         break;
      case 2: {
         MeasurementLogger logger = ((MeasurementContext)this.object).logger();
         LogChannel errorChannel;
         // For errors and warnings, fromService takes precedence over internal; with both false
         // the plain channel is used.
         if(fromService) {
            errorChannel = logger.serviceError;
         } else if(internal) {
            errorChannel = logger.internalError;
         } else {
            errorChannel = logger.error;
         }

         channel = errorChannel;
         break;
      }
      case 3: {
         MeasurementLogger logger = ((MeasurementContext)this.object).logger();
         LogChannel warningChannel;
         if(fromService) {
            warningChannel = logger.serviceWarning;
         } else if(internal) {
            warningChannel = logger.internalWarning;
         } else {
            warningChannel = logger.warning;
         }

         channel = warningChannel;
         break;
      }
      case 4:
         channel = ((MeasurementContext)this.object).logger().verbose;
         break;
      default:
         channel = ((MeasurementContext)this.object).logger().info;
      }

      Object firstArg;
      int argCount = args.size();
      // Up to three args are passed by position. An empty list, or one with more than three args,
      // logs only the message and drops the args.
      switch(argCount) {
      case 1:
         firstArg = args.get(0);
         channel.logWithArg(message, firstArg);
         return;
      case 2:
         Object leadingArg = args.get(0);
         firstArg = args.get(1);
         // With two args the message goes last, unlike the one- and three-argument calls, where it
         // comes first.
         channel.logWithTwoArgs(leadingArg, firstArg, message);
         return;
      case 3:
         firstArg = args.get(0);
         Object secondArg = args.get(1);
         Object thirdArg = args.get(2);
         channel.logWithThreeArgs(message, firstArg, secondArg, thirdArg);
         return;
      default:
         channel.logMessage(message);
      }
   }
}
