/*
 * Stand-in for the WOSA (CEN/XFS) JNI libraries DSEWOSA (com.ibm.dse.services.wosa) and BDSEWOSA
 * (com.ibm.dse.wosabean): both include this file, each with its own JNI names and Java package.
 * No XFS manager exists here: every logical service is one plain device that is a receipt
 * printer for the printer commands (1xx) and a card reader for the card reader commands (2xx).
 * Each call is answered at once and its completion is queued for the instance's message thread
 * (nWaitForEvent), as the XFS manager posts it.
 * The printer prints raw data and forms (the form name, then one field per line) into the file
 * named by the system property dsewosa.printer, or on standard output when it is not set.
 * The card in the reader is the file named by the system property dsewosa.card: lines 1 to 3 are
 * the tracks, line 4 the chip data; no file means no card. Writing tracks rewrites the file, a
 * chip command gets its data back.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_INSTANCES 64
#define NO_SUCH_INSTANCE -22		/* WFS_ERR_INVALID_HSERVICE */
#define NOT_STARTED -39
#define NOT_LOCKED -37
#define SERVICE_NOT_FOUND -43
#define UNSUPP_COMMAND -50
#define CANCELED -4
#define INVALID_REQ_ID -27
#define DLL_NOT_FOUND 1032		/* the device library named at nInitInstance is unknown */

typedef struct event {
	int msgType, command, result, requestID;
	char *name;			/* form name */
	unsigned char *data[4];		/* tracks 1-3 and chip data */
	int len[4];
	int mask;			/* data sources read */
	int media;
	struct event *next;
} event;

typedef struct {
	int used, opened, locked, ended;
	event *head, *tail;
} instance;

static instance instances[MAX_INSTANCES];
static int started;
static int requests;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t posted = PTHREAD_COND_INITIALIZER;

static jfieldID fid(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
}

static void setInt(JNIEnv *env, jobject o, const char *name, jint v)
{
	(*env)->SetIntField(env, o, fid(env, o, name, "I"), v);
}

static void setShort(JNIEnv *env, jobject o, const char *name, jshort v)
{
	(*env)->SetShortField(env, o, fid(env, o, name, "S"), v);
}

/* A field of a request; NULL (or 0) when the request's class has no such field. */
static jfieldID optFid(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	jfieldID f = fid(env, o, name, sig);
	if (!f)
		(*env)->ExceptionClear(env);
	return f;
}

static jobject getObj(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	jfieldID f = optFid(env, o, name, sig);
	return f ? (*env)->GetObjectField(env, o, f) : NULL;
}

static jint getInt(JNIEnv *env, jobject o, const char *name, jint otherwise)
{
	jfieldID f = optFid(env, o, name, "I");
	return f ? (*env)->GetIntField(env, o, f) : otherwise;
}

static jshort getShort(JNIEnv *env, jobject o, const char *name)
{
	jfieldID f = optFid(env, o, name, "S");
	return f ? (*env)->GetShortField(env, o, f) : 0;
}

/* A system property as a malloc'ed C string, or NULL. */
static char *property(JNIEnv *env, const char *name)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring v = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
	if (!v)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, v, NULL);
	char *r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, v, c);
	return r;
}

static char *cString(JNIEnv *env, jstring s)
{
	if (!s)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	char *r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static unsigned char *bytes(JNIEnv *env, jbyteArray a, int *len)
{
	*len = a ? (*env)->GetArrayLength(env, a) : 0;
	unsigned char *b = malloc(*len + 1);
	if (*len > 0)
		(*env)->GetByteArrayRegion(env, a, 0, *len, (jbyte *)b);
	return b;
}

static jbyteArray byteArray(JNIEnv *env, const unsigned char *b, int len)
{
	jbyteArray a = (*env)->NewByteArray(env, len);
	if (len > 0)
		(*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *)b);
	return a;
}

static void addElement(JNIEnv *env, jobject vector, jobject e)
{
	jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, vector), "addElement", "(Ljava/lang/Object;)V");
	(*env)->CallVoidMethod(env, vector, add, e);
}

static instance *of(int h)
{
	return h > 0 && h <= MAX_INSTANCES && instances[h - 1].used && !instances[h - 1].ended ? &instances[h - 1] : NULL;
}

static event *newEvent(int msgType, int command)
{
	event *e = calloc(1, sizeof(event));
	e->msgType = msgType;
	e->command = command;
	e->requestID = ++requests;
	return e;
}

/* Posts a completion for the message thread; the caller holds the lock. */
static void post(instance *in, event *e)
{
	if (in->tail)
		in->tail->next = e;
	else
		in->head = e;
	in->tail = e;
	pthread_cond_broadcast(&posted);
}

static void freeEvent(event *e)
{
	free(e->name);
	for (int i = 0; i < 4; i++)
		free(e->data[i]);
	free(e);
}

/* Prints on the printer: the file named by dsewosa.printer, or standard output. */
static void print(JNIEnv *env, const unsigned char *b, size_t len)
{
	char *path = property(env, "dsewosa.printer");
	FILE *f = path ? fopen(path, "ab") : stdout;
	if (f) {
		fwrite(b, 1, len, f);
		if (f == stdout)
			fflush(f);
		else
			fclose(f);
	}
	free(path);
}

/* Reads the card: returns 0 when no card is in the reader. */
static int readCard(JNIEnv *env, unsigned char *data[4], int len[4])
{
	char *path = property(env, "dsewosa.card");
	FILE *f = path ? fopen(path, "rb") : NULL;
	free(path);
	for (int i = 0; i < 4; i++) {
		data[i] = NULL;
		len[i] = 0;
	}
	if (!f)
		return 0;
	char line[1024];
	for (int i = 0; i < 4 && fgets(line, sizeof(line), f); i++) {
		len[i] = strcspn(line, "\r\n");
		data[i] = malloc(len[i] + 1);
		memcpy(data[i], line, len[i]);
	}
	fclose(f);
	return 1;
}

static void writeCard(JNIEnv *env, unsigned char *data[4], int len[4])
{
	char *path = property(env, "dsewosa.card");
	FILE *f = path ? fopen(path, "wb") : NULL;
	free(path);
	if (!f)
		return;
	for (int i = 0; i < 4; i++) {
		if (data[i])
			fwrite(data[i], 1, len[i], f);
		fputc('\n', f);
	}
	fclose(f);
}

static int source(int mask)
{
	return mask == 1 ? 0 : mask == 2 ? 1 : mask == 4 ? 2 : mask == 8 ? 3 : -1;
}

/* What the device does for a getInfo category; the answer goes in the event. */
static void info(JNIEnv *env, event *e, jobject req)
{
	if (e->command == 105) {
		jstring name = getObj(env, req, "lpszFormName", "Ljava/lang/String;");
		e->name = cString(env, name);
	} else if (e->command == 201) {
		unsigned char *d[4];
		int l[4];
		e->media = readCard(env, d, l) ? 1 : 2;
		for (int i = 0; i < 4; i++)
			free(d[i]);
	} else if (e->command < 101 || (e->command > 107 && e->command != 202))
		e->result = UNSUPP_COMMAND;
}

/* What the device does for an execute command; the answer goes in the event. */
static void execute(JNIEnv *env, event *e, jobject req)
{
	switch (e->command) {
	case 101:		/* control media */
	case 106:		/* reset count */
	case 203:		/* eject card */
	case 204:		/* retain card */
	case 205:		/* reset count */
	case 206:		/* set key */
		break;
	case 102: {		/* print form */
		char *form = cString(env, getObj(env, req, "lpszFormName", "Ljava/lang/String;"));
		if (!form || !*form) {
			e->result = -100;	/* WFS_ERR_PTR_FORMNOTFOUND */
			free(form);
			break;
		}
		print(env, (unsigned char *)form, strlen(form));
		print(env, (unsigned char *)"\n", 1);
		free(form);
		jobject fields = getObj(env, req, "lpszFields", "Ljava/util/Vector;");
		jclass v = fields ? (*env)->GetObjectClass(env, fields) : NULL;
		int n = fields ? (*env)->CallIntMethod(env, fields, (*env)->GetMethodID(env, v, "size", "()I")) : 0;
		for (int i = 0; i < n; i++) {
			jobject f = (*env)->CallObjectMethod(env, fields, (*env)->GetMethodID(env, v, "elementAt", "(I)Ljava/lang/Object;"), i);
			jclass s = (*env)->FindClass(env, "java/lang/String");
			char *text = (*env)->IsInstanceOf(env, f, s) ? cString(env, f) : NULL;
			if (text) {
				print(env, (unsigned char *)text, strlen(text));
				print(env, (unsigned char *)"\n", 1);
			}
			free(text);
		}
		break;
	}
	case 104: {		/* raw data */
		int len;
		unsigned char *b = bytes(env, getObj(env, req, "lpbData", "[B"), &len);
		int size = getInt(env, req, "ulSize", -1);
		if (size >= 0 && size < len)
			len = size;
		print(env, b, len);
		free(b);
		break;
	}
	case 207: {		/* read raw data */
		jshort mask = getShort(env, req, "lpwReadData");
		if (!readCard(env, e->data, e->len))
			e->result = -201;	/* WFS_ERR_IDC_NOMEDIA */
		e->mask = mask;
		break;
	}
	case 208: {		/* write raw data */
		unsigned char *d[4];
		int l[4];
		if (!readCard(env, d, l)) {
			e->result = -201;
			break;
		}
		jobject list = getObj(env, req, "lppCardData", "Ljava/util/Vector;");
		jclass v = list ? (*env)->GetObjectClass(env, list) : NULL;
		int n = list ? (*env)->CallIntMethod(env, list, (*env)->GetMethodID(env, v, "size", "()I")) : 0;
		for (int i = 0; i < n; i++) {
			jobject raw = (*env)->CallObjectMethod(env, list, (*env)->GetMethodID(env, v, "elementAt", "(I)Ljava/lang/Object;"), i);
			int s = source(getShort(env, raw, "wDataSource"));
			if (s < 0)
				continue;
			free(d[s]);
			d[s] = bytes(env, getObj(env, raw, "lpbData", "[B"), &l[s]);
			int size = getInt(env, raw, "ulDataLength", -1);
			if (size >= 0 && size < l[s])
				l[s] = size;
		}
		writeCard(env, d, l);
		for (int i = 0; i < 4; i++)
			free(d[i]);
		break;
	}
	case 209: {		/* chip io: the chip gives the data back */
		unsigned char *d[4];
		int l[4];
		if (!readCard(env, d, l)) {
			e->result = -201;
			break;
		}
		for (int i = 0; i < 4; i++)
			free(d[i]);
		e->mask = getShort(env, req, "wChipProtocol");
		e->data[3] = bytes(env, getObj(env, req, "lpbChipData", "[B"), &e->len[3]);
		break;
	}
	default:
		e->result = UNSUPP_COMMAND;
	}
}

/* The reply object for an event, of the class the command answers with in the package. */
static jobject reply(JNIEnv *env, const char *pkg, event *e)
{
	const char *cls = "WOSAMessageReply";
	if (e->msgType == 7 && e->result == 0)
		switch (e->command) {
		case 101: cls = "PrtStatusReply"; break;
		case 102: cls = "PrtCapsReply"; break;
		case 103: cls = "PrtFormListReply"; break;
		case 104: cls = "PrtMediaListReply"; break;
		case 105: cls = "PrtQueryFormReply"; break;
		case 106: cls = "PrtQueryMediaReply"; break;
		case 107: cls = "PrtQueryFieldReply"; break;
		case 201: cls = "IdcStatusReply"; break;
		case 202: cls = "IdcCapsReply"; break;
		}
	else if (e->msgType == 8)
		switch (e->command) {
		case 104: cls = "PrtRawDataReply"; break;
		case 204: cls = "IdcRetainReply"; break;
		case 207: cls = "IdcReadRawReply"; break;
		case 209: cls = "IdcChipIOReply"; break;
		}
	char name[128];
	snprintf(name, sizeof(name), "%s%s", pkg, cls);
	jclass c = (*env)->FindClass(env, name);
	if (!c) {
		(*env)->ExceptionClear(env);
		snprintf(name, sizeof(name), "%sWOSAMessageReply", pkg);
		c = (*env)->FindClass(env, name);
		cls = "WOSAMessageReply";
	}
	jobject r = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
	if (e->command > 0)
		setInt(env, r, "command", e->command);
	setInt(env, r, "result", e->result);
	setInt(env, r, "requestID", e->requestID);
	if (!strcmp(cls, "PrtCapsReply")) {
		setShort(env, r, "wClass", 1);
		setShort(env, r, "fwType", 1);		/* receipt */
		setShort(env, r, "wResolution", 2);
		setShort(env, r, "fwWriteForm", 1);	/* text */
		setShort(env, r, "fwControl", 1 | 4 | 16);	/* eject, cut, flush */
	} else if (!strcmp(cls, "PrtQueryFormReply") && e->name)
		(*env)->SetObjectField(env, r, fid(env, r, "lpszFormName", "Ljava/lang/String;"), (*env)->NewStringUTF(env, e->name));
	else if (!strcmp(cls, "IdcStatusReply")) {
		setShort(env, r, "fwMedia", e->media);
		setShort(env, r, "fwRetainBin", 1);	/* ok */
		setShort(env, r, "fwSecurity", 1);	/* not supported */
	} else if (!strcmp(cls, "IdcCapsReply")) {
		setShort(env, r, "wClass", 2);
		setShort(env, r, "fwType", 1);		/* motor */
		setShort(env, r, "fwReadTracks", 7);
		setShort(env, r, "fwWriteTracks", 7);
		setShort(env, r, "fwChipProtocols", 3);	/* T=0, T=1 */
		setShort(env, r, "fwSecType", 1);
		setShort(env, r, "fwPowerOnOption", 1);
		setShort(env, r, "fwPowerOffOption", 1);
	} else if (!strcmp(cls, "IdcReadRawReply") && e->result == 0) {
		jobject list = getObj(env, r, "lppCardData", "Ljava/util/Vector;");
		snprintf(name, sizeof(name), "%sIdcRawInfo", pkg);
		jclass rawClass = (*env)->FindClass(env, name);
		for (int bit = 1; bit <= 8; bit <<= 1) {
			if (!(e->mask & bit))
				continue;
			int s = source(bit);
			jobject raw = (*env)->NewObject(env, rawClass, (*env)->GetMethodID(env, rawClass, "<init>", "()V"));
			setShort(env, raw, "wDataSource", bit);
			setShort(env, raw, "wStatus", e->len[s] > 0 ? 0 : 1);	/* ok, or data missing */
			setInt(env, raw, "ulDataLength", e->len[s]);
			(*env)->SetObjectField(env, raw, fid(env, raw, "lpbData", "[B"), byteArray(env, e->data[s], e->len[s]));
			addElement(env, list, raw);
		}
	} else if (!strcmp(cls, "IdcChipIOReply") && e->result == 0) {
		setShort(env, r, "wChipProtocol", e->mask);
		setInt(env, r, "ulChipDataLength", e->len[3]);
		(*env)->SetObjectField(env, r, fid(env, r, "lpbChipData", "[B"), byteArray(env, e->data[3], e->len[3]));
	}
	return r;
}

/*
 * Starts WOSA for the process (the versions asked are all served).
 */
JNIEXPORT jint JNICALL JNI_NAME(nWOSAStartUp)(JNIEnv *env, jobject self, jint vMin, jint vMax, jint level)
{
	pthread_mutex_lock(&lock);
	int rc = started ? -1 : 0;	/* WFS_ERR_ALREADY_STARTED */
	started = 1;
	pthread_mutex_unlock(&lock);
	return rc;
}

/*
 * Ends WOSA for the process.
 */
JNIEXPORT jint JNICALL JNI_NAME(nWOSACleanUp)(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&lock);
	int rc = started ? 0 : NOT_STARTED;
	started = 0;
	pthread_mutex_unlock(&lock);
	return rc;
}

/*
 * Creates the instance with the given handle, for the device library named.
 */
JNIEXPORT jint JNICALL JNI_NAME(nInitInstance)(JNIEnv *env, jobject self, jint h, jstring dll)
{
	char *name = cString(env, dll);
	int known = name && (!strcmp(name, "DSEWPTR.DLL") || !strcmp(name, "BDSEWPTR.DLL"));
	free(name);
	if (!known)
		return DLL_NOT_FOUND;
	if (h <= 0 || h > MAX_INSTANCES)
		return NO_SUCH_INSTANCE;
	pthread_mutex_lock(&lock);
	int rc = started ? 0 : NOT_STARTED;
	if (rc == 0) {
		instance *in = &instances[h - 1];
		while (in->head) {
			event *e = in->head;
			in->head = e->next;
			freeEvent(e);
		}
		memset(in, 0, sizeof(instance));
		in->used = 1;
	}
	pthread_mutex_unlock(&lock);
	return rc;
}

/*
 * Ends the instance; its message thread gets the end message.
 */
JNIEXPORT jint JNICALL JNI_NAME(nFinishInstance)(JNIEnv *env, jobject self, jint h)
{
	pthread_mutex_lock(&lock);
	instance *in = of(h);
	if (in) {
		post(in, newEvent(1024, -1));
		in->ended = 1;
	}
	pthread_mutex_unlock(&lock);
	return in ? 0 : NO_SUCH_INSTANCE;
}

/* Starts an asynchronous request: checks the instance, posts its completion. */
static void request(JNIEnv *env, jint h, jobject result, int msgType, int needOpen, event **out)
{
	pthread_mutex_lock(&lock);
	instance *in = of(h);
	int rc = !in ? NO_SUCH_INSTANCE : needOpen && !in->opened ? NO_SUCH_INSTANCE : 0;
	if (rc == 0) {
		event *e = newEvent(msgType, -1);
		setInt(env, result, "requestID", e->requestID);
		if (out)
			*out = e;
		else
			post(in, e);
	}
	pthread_mutex_unlock(&lock);
	setInt(env, result, "retcode", rc);
}

static void postLater(jint h, event *e)
{
	pthread_mutex_lock(&lock);
	instance *in = of(h);
	if (in)
		post(in, e);
	else
		freeEvent(e);
	pthread_mutex_unlock(&lock);
}

/*
 * Opens the logical service; an empty name is not found.
 */
JNIEXPORT void JNICALL JNI_NAME(nOpen)(JNIEnv *env, jobject self, jint h, jint timeout, jint level, jobject result,
	jstring logicalName, jint vMin, jint vMax)
{
	char *name = cString(env, logicalName);
	int found = name && *name;
	free(name);
	if (!found) {
		setInt(env, result, "retcode", SERVICE_NOT_FOUND);
		return;
	}
	request(env, h, result, 1, 0, NULL);
	pthread_mutex_lock(&lock);
	if (of(h))
		of(h)->opened = 1;
	pthread_mutex_unlock(&lock);
}

/*
 * Closes the logical service.
 */
JNIEXPORT void JNICALL JNI_NAME(nClose)(JNIEnv *env, jobject self, jint h, jobject result)
{
	request(env, h, result, 2, 1, NULL);
	pthread_mutex_lock(&lock);
	if (of(h))
		of(h)->opened = of(h)->locked = 0;
	pthread_mutex_unlock(&lock);
}

/*
 * Locks the device for this application.
 */
JNIEXPORT void JNICALL JNI_NAME(nLock)(JNIEnv *env, jobject self, jint h, jint timeout, jobject result)
{
	request(env, h, result, 3, 1, NULL);
	pthread_mutex_lock(&lock);
	if (of(h) && of(h)->opened)
		of(h)->locked = 1;
	pthread_mutex_unlock(&lock);
}

/*
 * Unlocks the device.
 */
JNIEXPORT void JNICALL JNI_NAME(nUnlock)(JNIEnv *env, jobject self, jint h, jobject result)
{
	pthread_mutex_lock(&lock);
	int locked = of(h) && of(h)->locked;
	pthread_mutex_unlock(&lock);
	if (of(h) && !locked) {
		setInt(env, result, "retcode", NOT_LOCKED);
		return;
	}
	request(env, h, result, 4, 1, NULL);
	pthread_mutex_lock(&lock);
	if (of(h))
		of(h)->locked = 0;
	pthread_mutex_unlock(&lock);
}

/*
 * Asks for information of the category in the request's command.
 */
JNIEXPORT void JNICALL JNI_NAME(nGetInfo)(JNIEnv *env, jobject self, jint h, jint timeout, jobject result, jobject req)
{
	event *e = NULL;
	request(env, h, result, 7, 1, &e);
	if (!e)
		return;
	e->command = getInt(env, req, "command", -1);
	info(env, e, req);
	postLater(h, e);
}

/*
 * Executes the command of the request on the device.
 */
JNIEXPORT void JNICALL JNI_NAME(nExecute)(JNIEnv *env, jobject self, jint h, jint timeout, jobject result, jobject req)
{
	event *e = NULL;
	request(env, h, result, 8, 1, &e);
	if (!e)
		return;
	e->command = getInt(env, req, "command", -1);
	execute(env, e, req);
	postLater(h, e);
}

/*
 * Cancels a request whose completion has not been taken yet: it completes as cancelled.
 */
JNIEXPORT jint JNICALL JNI_NAME(nCancelCmd)(JNIEnv *env, jobject self, jint h, jint id)
{
	pthread_mutex_lock(&lock);
	instance *in = of(h);
	int rc = in ? INVALID_REQ_ID : NO_SUCH_INSTANCE;
	for (event *e = in ? in->head : NULL; e; e = e->next)
		if (e->requestID == id && e->msgType < 1024) {
			e->result = CANCELED;
			rc = 0;
		}
	pthread_mutex_unlock(&lock);
	return rc;
}

/*
 * Cancels every request of the instance whose completion has not been taken yet.
 */
JNIEXPORT jint JNICALL JNI_NAME(nCancelAllCmd)(JNIEnv *env, jobject self, jint h)
{
	pthread_mutex_lock(&lock);
	instance *in = of(h);
	for (event *e = in ? in->head : NULL; e; e = e->next)
		if (e->msgType < 1024)
			e->result = CANCELED;
	pthread_mutex_unlock(&lock);
	return in ? 0 : NO_SUCH_INSTANCE;
}

/*
 * The message thread's wait: returns the next completion and sets the caller's msgType field.
 */
JNIEXPORT jobject JNICALL JNI_NAME(nWaitForEvent)(JNIEnv *env, jobject self, jint h)
{
	event *e = NULL;
	pthread_mutex_lock(&lock);
	instance *in = h > 0 && h <= MAX_INSTANCES && instances[h - 1].used ? &instances[h - 1] : NULL;
	if (in) {
		while (!in->head)
			pthread_cond_wait(&posted, &lock);
		e = in->head;
		in->head = e->next;
		if (!in->head)
			in->tail = NULL;
	}
	pthread_mutex_unlock(&lock);
	if (!e)
		e = newEvent(1026, -1);		/* JNI_UNKNOWN_INSTANCE */
	(*env)->SetIntField(env, self, fid(env, self, "msgType", "I"), e->msgType);
	jobject r = reply(env, PKG, e);
	freeEvent(e);
	return r;
}
