package com.sms.wings;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import com.rootsoft.answercall.AnswerCall;

public class wings extends Service{

    public static class wings_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (wings) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, wings.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            // The original broadcast is carried in the extra "b4a_internal_intent" so that
            // service_start can unwrap it.
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    static wings mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return wings.class;
    }
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is created once per process. Later service creations reuse it and its loaded
        // subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.sms.wings", "com.sms.wings.wings");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals from main must exist before any event runs, so a failure here
                // aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.sms.wings.wings", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (wings) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy entry point is routed through onStartCommand so both paths behave the same.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter is not ready, the start is queued: service_create is raised first, then
    	// the start is handled, then the wait is cleared.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (wings) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service after killing it; a new broadcast
		// or start is needed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (wings) Start **");
    	// service_start may be declared with or without the intent parameter. Only the
    	// one-parameter form gets the unwrapped intent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (wings) Destroy **");
		// The destroy event runs while processBA.service still points here, before it is cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static Phone _p = null;
public static PhoneEvents _phonealert = null;
public static PhoneEvents _phonedrive = null;
public static AnswerCall _ac = null;
public static Phone.PhoneId _phoneid = null;
public b4a.example.dateutils _dateutils = null;
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
public static anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rpermission = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static boolean _gpsstarted = false;
public com.sms.wings.main _main = null;
public com.sms.wings.main_activity _main_activity = null;
public com.sms.wings.starter _starter = null;
public com.sms.wings.firebasemessaging _firebasemessaging = null;
public com.sms.wings.myservice _myservice = null;
public com.sms.wings.killwings _killwings = null;
public com.sms.wings.playservice _playservice = null;
public com.sms.wings.httputils2service _httputils2service = null;
 public static anywheresoftware.b4a.objects.NotificationWrapper _notifwings = null;
public static com.sms.wings.wings._message[] _parsesmsintent(anywheresoftware.b4a.objects.IntentWrapper _it) throws Exception{
com.sms.wings.wings._message[] _messages = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object[] _pdus = null;
int _i = 0;
anywheresoftware.b4a.phone.Phone.PhoneSms _smsp = null;
// The result always starts as a zero-length array. If the intent has no "pdus" extra, or the extra
// is empty, the caller gets an empty array, never null.
_messages = new com.sms.wings.wings._message[(int) (0)];
if (_it.HasExtra("pdus")) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pdus = (Object[])(_it.GetExtra("pdus"));
if (_pdus.length>0) { 
_messages = new com.sms.wings.wings._message[_pdus.length];
{
int d0 = _messages.length;
for (int i0 = 0;i0 < d0;i0++) {
_messages[i0] = new com.sms.wings.wings._message();
}
}
;
{
final int step11 = 1;
// The loop is inclusive, so the limit is length minus one. For 3 PDUs it runs _i = 0, 1, 2. The
// length > 0 check above keeps the limit from reaching -1.
final int limit11 = (int) (_pdus.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// Each PDU is decoded with the one-argument createFromPdu(byte[]) form, which is why the signature
// is given as "[B". The reflection target is then the new SmsMessage, so the three RunMethod calls
// below read from it.
_r.Target = _r.RunStaticMethod("android.telephony.SmsMessage","createFromPdu",new Object[]{_pdus[_i]},new String[]{"[B"});
_messages[_i].Body = BA.ObjectToString(_r.RunMethod("getMessageBody"));
_messages[_i].Address = BA.ObjectToString(_r.RunMethod("getOriginatingAddress"));
_messages[_i].Time = BA.ObjectToLongNumber(_r.RunMethod("getTimestampMillis"));
// The try sits inside the loop, so a failed reply for one message is logged and toasted and the
// remaining PDUs are still decoded.
try { 
// auto-reply to the sender with the saved answer text, if any
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt")) { 
_smsp = new anywheresoftware.b4a.phone.Phone.PhoneSms();
// A reply is sent once per PDU only while temp.txt exists. Its whole content is the reply text,
// read fresh for every message.
_smsp.Send2(_messages[_i].Address,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }
}
catch (Exception e36) {
processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error wings !"),anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
 };
return _messages;
}
public static String  _phonealert_phonestatechanged(String _state,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneSms _smsp = null;
anywheresoftware.b4a.keywords.Common.Log("PhoneAlert, State = "+_state+", IncomingNumber = "+_incomingnumber);
anywheresoftware.b4a.keywords.Common.Log(_intent.ExtrasToString());
// Let the phone ring briefly before checking isRinging, so a reply is only sent for a call that is
// actually ringing.
_ac.LetPhoneRing(250);
if (_ac.isRinging()==anywheresoftware.b4a.keywords.Common.True) { 
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt")) { 
_smsp = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_smsp.Send(_incomingnumber,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt"));
anywheresoftware.b4a.keywords.Common.Log("Send SMS phone");
// Reinitialise AnswerCall after replying, then end the call.
_ac.Initialize(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_killcall();
 }else {
anywheresoftware.b4a.keywords.Common.Log("no Send drive SMS phone");
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_killcall();
_notinumber();
 };
 };
return "";
}
public static String  _phonedrive_phonestatechanged(String _state,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneSms _smsp = null;
anywheresoftware.b4a.keywords.Common.Log("PhoneDrive, State = "+_state+", IncomingNumber = "+_incomingnumber);
anywheresoftware.b4a.keywords.Common.Log(_intent.ExtrasToString());
_ac.LetPhoneRing(250);
if (_ac.isRinging()==anywheresoftware.b4a.keywords.Common.True) { 
try { 
// while driving: hang up and answer the caller by SMS
_killcall();
_smsp = new anywheresoftware.b4a.phone.Phone.PhoneSms();
// The reply is msg_car, a newline, app_sign, a blank line, then the store link. The keys come from
// _resourcestrings, so it must be filled (service_create) before a call arrives.
_smsp.Send(_incomingnumber,BA.ObjectToString(_resourcestrings.Get("msg_car"))+"\n"+BA.ObjectToString(_resourcestrings.Get("app_sign"))+"\n"+"\n"+"https://play.google.com/store/apps/details?id=com.sms.wings");
anywheresoftware.b4a.keywords.Common.Log("Send drive SMS phone");
_ac.Initialize(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_killcall();
_notinumber();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_p = new anywheresoftware.b4a.phone.Phone();
_phonealert = new anywheresoftware.b4a.phone.PhoneEvents();
_phonedrive = new anywheresoftware.b4a.phone.PhoneEvents();
_ac = new com.rootsoft.answercall.AnswerCall();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
_rpermission = new anywheresoftware.b4a.objects.RuntimePermissions();
_gps1 = new anywheresoftware.b4a.gps.GPS();
_gpsstarted = false;
_notifwings = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _gps1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// Forwards the fix to this service's LocationChanged sub, which switches the drive listener on or
// off by speed.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,wings.getObject(),"LocationChanged",_location1);
anywheresoftware.b4a.keywords.Common.Log("gps: "+BA.ObjectToString(_location1));
anywheresoftware.b4a.keywords.Common.Log("Speed = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_location1.getSpeed()));
return "";
}
public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellites) throws Exception{
return "";
}
public static String  _killcall() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// ends the current call through the hidden ITelephony interface
try { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod2("getSystemService","phone","java.lang.String");
// getITelephony is reached only through reflection. If it or endCall fails, the error is logged
// and the call keeps ringing.
_r.Target = _r.RunMethod("getITelephony");
_r.RunMethod("endCall");
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
public static String  _locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// LocationWrapper speed is in metres per second, as Android's Location reports it. A value of 7 is
// about 25 km/h. Above it, the drive listener is re-registered on every fix; below it, listening
// stops.
if (_location1.getSpeed()>7) { 
_phonedrive.InitializeWithPhoneState(processBA,"PHoneDrive",_phoneid);
 }else {
_phonedrive.StopListening();
 };
return "";
}
public static String  _notibar() throws Exception{
try { 
_notifwings.Initialize();
_notifwings.Initialize2(_notifwings.IMPORTANCE_HIGH);
_notifwings.setIcon("ic_sms");
_notifwings.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notifwings.setSound(anywheresoftware.b4a.keywords.Common.False);
_notifwings.setLight(anywheresoftware.b4a.keywords.Common.False);
_notifwings.SetInfoNew(processBA,BA.ObjectToCharSequence(_resourcestrings.Get("wings_1")),BA.ObjectToCharSequence(_resourcestrings.Get("wings_2")),main.getObject());
// Foreground notification id 101 is kept apart from id 2 used by _notinumber, so neither replaces
// the other.
mostCurrent._service.StartForeground(101,(android.app.Notification)(_notifwings.getObject()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
mostCurrent._service.StopForeground(1);
mostCurrent._service.StopAutomaticForeground();
 };
return "";
}
public static String  _notinumber() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification1.Initialize();
_notification1.setIcon("ic_missed");
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.SetInfoNew(processBA,BA.ObjectToCharSequence(_resourcestrings.Get("wings_3")),BA.ObjectToCharSequence(_resourcestrings.Get("wings_4")),anywheresoftware.b4a.keywords.Common.Null);
_notification1.Notify(2);
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
try { 
// Notification channels exist only from API 26. On those versions the framework manages the
// foreground notification automatically.
if (_p.getSdkVersion()>=android.os.Build.VERSION_CODES.O) { 
_createnotificationchannel(_notifwings.IMPORTANCE_HIGH);
_notifwings.Initialize2(_notifwings.IMPORTANCE_HIGH);
mostCurrent._service.AutomaticForegroundMode = mostCurrent._service.AUTOMATIC_FOREGROUND_ALWAYS;
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log("LastException create : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
mostCurrent._service.StopForeground(1);
mostCurrent._service.StopAutomaticForeground();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size(16).Append(BA.ObjectToCharSequence("Error Notification Android ! ")).PopAll();
_showcustomtoast(_cs.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Colors.RGB(211,47,47));
 };
// Neither drive mode (drive.dat) nor answering mode (settings.dat) is configured, so the service
// stops itself.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drive.dat")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,"Wings");
anywheresoftware.b4a.keywords.Common.StopService(processBA,wings.getObject());
 }else {
_gps1.Initialize("GPS1");
_ac.Initialize(processBA,"AnswerCall");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt")) { 
anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt");
 };
_resourcestrings.Initialize();
_resourcestrings.Put("wings_1","Votre répondeur sms est activé !");
_resourcestrings.Put("wings_2","Appuyez ici pour plus d'options");
_resourcestrings.Put("wings_3","Identifcation impossible !");
_resourcestrings.Put("wings_4","Appel inconnu");
_resourcestrings.Put("app_sign","Envoyé par android Wings");
_resourcestrings.Put("msg_car","Driving");
// application string resources override the defaults above
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
// Drive mode and answering mode are exclusive. Enabling drive mode deletes the answering settings
// and the saved reply. The catch repeats the same steps once.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drive.dat")==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_phonedrive.Initialize(processBA,"PHoneDrive");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt");
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_phonedrive.Initialize(processBA,"PHoneDrive");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.txt");
 };
 }else {
try { 
_phonealert.InitializeWithPhoneState(processBA,"PHoneAlert",_phoneid);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_phonealert.InitializeWithPhoneState(processBA,"PHoneAlert",_phoneid);
 };
 };
 };
// Below API 26 there is no automatic foreground, so the service is put in the foreground
// explicitly.
if (_p.getSdkVersion()<android.os.Build.VERSION_CODES.O) { 
_notibar();
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Release GPS and both phone listeners; the next create and start register them again.
_stopgps();
_phonedrive.StopListening();
_phonealert.StopListening();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
com.sms.wings.wings._message[] _messages = null;
int _i = 0;
// GPS only runs in drive mode and after service_create has initialised it. Otherwise GPS and the
// drive listener are both stopped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"drive.dat") && _gps1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_startgps();
 }else {
_stopgps();
_phonedrive.StopListening();
// IsInitialized is checked before getAction, so a start without an intent does not reach equals.
if (_startingintent.IsInitialized() && (_startingintent.getAction()).equals("android.provider.Telephony.SMS_RECEIVED")) { 
_messages = _parsesmsintent(_startingintent);
{
final int step3 = 1;
final int limit3 = (int) (_messages.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_messages[_i]));
 }
};
// Leave automatic foreground after handling a received SMS.
mostCurrent._service.StopAutomaticForeground();
 };
 };
return "";
}
public static String  _showcustomtoast(Object _text,boolean _length,int _fill) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
int _duration = 0;
anywheresoftware.b4j.object.JavaObject _ts = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(processBA);
if (_length==anywheresoftware.b4a.keywords.Common.False) { 
// Duration is passed straight to Toast.makeText: 0 when _length is False, 2 otherwise.
_duration = 0;}
else {
_duration = 2;};
_ts = new anywheresoftware.b4j.object.JavaObject();
_ts.setObject(_ts.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_ctxt.getObject(),_text,_duration}));
// paint the toast's view with a rounded colored background
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(_ts.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The 20 dip radius is converted to pixels for the current screen density.
_cd.Initialize(_fill,anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_v.setBackground(_cd.getObject());
_ts.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}

public static String  _createnotificationchannel(int _importance) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
String _cid = "";
anywheresoftware.b4j.object.JavaObject _channel = null;
anywheresoftware.b4j.object.JavaObject _nm = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=android.os.Build.VERSION_CODES.O) { 
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(processBA);
// The channel id is derived from the importance. IMPORTANCE_HIGH, which is 4, gives "channel_4".
// Creating the same id again updates the existing channel instead of adding one.
_cid = "channel_"+BA.NumberToString(_importance);
_channel = new anywheresoftware.b4j.object.JavaObject();
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{_cid,anywheresoftware.b4a.keywords.Common.Application.getLabelName(),_importance});
_channel.RunMethod("setShowBadge",new Object[]{anywheresoftware.b4a.keywords.Common.False});
_nm = new anywheresoftware.b4j.object.JavaObject();
_nm.setObject(_ctxt.RunMethod("getSystemService",new Object[]{"notification"}));
_nm.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
}
;
return "";
}
public static String  _startgps() throws Exception{
// The flag keeps repeated service starts from registering GPS updates twice. With times 0 and
// distance 0, every fix is delivered.
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.False) { 
_gps1.Start(processBA,0,0);
_gpsstarted = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _stopgps() throws Exception{
// Stop only once, mirroring _startgps.
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
_gps1.Stop();
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * One decoded SMS. Initialize resets it to empty strings and time 0.
 */
public static class _message{
public boolean IsInitialized;
public String Address;
public String Body;
public long Time;
public void Initialize() {
IsInitialized = true;
Address = "";
Body = "";
Time = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
