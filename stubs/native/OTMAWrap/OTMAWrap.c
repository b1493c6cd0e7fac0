/*
 * Stand-in for OTMAWrap, the JNI wrapper over the IMS OTMA callable interface used by
 * com.ibm.dse.services.otma.OTMAConnection. No IMS exists here: this library plays a plain IMS
 * in memory. otma_open connects (the anchor goes into the connection's anchor field),
 * otma_alloc gives one of its sessions, and a transaction sent with otma_send_receive returns
 * its input message, segment by segment, cut to the receive length.
 * Errors come back in the OTMAError holder: return code 8 with reason code 1 for a missing
 * name at open, 2 for a connection that is not open, 3 when every session is in use, 4 for an
 * unknown session and 5 for a blank transaction name.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#define MAX_CONNECTIONS 32
#define MAX_SESSIONS 256

typedef struct {
	int open;
	int sessions;
} connection;

typedef struct {
	int used;
	int connection;
} session;

static connection connections[MAX_CONNECTIONS];
static session sessions[MAX_SESSIONS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static jfieldID fid(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
}

static int fail(JNIEnv *env, jobject err, int rc, int reason)
{
	(*env)->SetIntField(env, err, fid(env, err, "returnCode", "I"), rc);
	(*env)->SetIntField(env, err, fid(env, err, "reasonCode1", "I"), reason);
	(*env)->SetIntField(env, err, fid(env, err, "reasonCode2", "I"), 0);
	(*env)->SetIntField(env, err, fid(env, err, "reasonCode3", "I"), 0);
	(*env)->SetIntField(env, err, fid(env, err, "reasonCode4", "I"), 0);
	return rc;
}

static int blank(JNIEnv *env, jstring s)
{
	if (!s)
		return 1;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	int b = strspn(c, " ") == strlen(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return b;
}

/* The connection named by the anchor field ("OTMAnnnn"), or -1. */
static int anchorOf(JNIEnv *env, jobject self)
{
	jcharArray a = (*env)->GetObjectField(env, self, fid(env, self, "anchor", "[C"));
	jchar c[8];
	if (!a || (*env)->GetArrayLength(env, a) < 8)
		return -1;
	(*env)->GetCharArrayRegion(env, a, 0, 8, c);
	if (c[0] != 'O' || c[1] != 'T' || c[2] != 'M' || c[3] != 'A')
		return -1;
	int n = 0;
	for (int i = 4; i < 8; i++)
		n = n * 10 + (c[i] - '0');
	return n >= 0 && n < MAX_CONNECTIONS && connections[n].open ? n : -1;
}

/* The session named by the 8-byte id ("SESSnnnn"), or -1. */
static int sessionOf(JNIEnv *env, jbyteArray id)
{
	jbyte b[8];
	if (!id || (*env)->GetArrayLength(env, id) < 8)
		return -1;
	(*env)->GetByteArrayRegion(env, id, 0, 8, b);
	if (memcmp(b, "SESS", 4) != 0)
		return -1;
	int n = 0;
	for (int i = 4; i < 8; i++)
		n = n * 10 + (b[i] - '0');
	return n >= 0 && n < MAX_SESSIONS && sessions[n].used ? n : -1;
}

/*
 * otma_open: joins the XCF group as the given member and connects to the IMS named.
 */
JNIEXPORT jint JNICALL Java_com_ibm_dse_services_otma_OTMAConnection_otma_1open(JNIEnv *env, jobject self, jobject err,
	jstring group, jstring member, jstring ims, jint count, jstring prefix)
{
	if (blank(env, group) || blank(env, member) || blank(env, ims) || count <= 0)
		return fail(env, err, 8, 1);
	pthread_mutex_lock(&lock);
	int n = 0;
	while (n < MAX_CONNECTIONS && connections[n].open)
		n++;
	if (n < MAX_CONNECTIONS) {
		connections[n].open = 1;
		connections[n].sessions = count;
	}
	pthread_mutex_unlock(&lock);
	if (n == MAX_CONNECTIONS)
		return fail(env, err, 8, 3);
	char text[9];
	jchar anchor[8];
	snprintf(text, sizeof(text), "OTMA%04d", n % 10000);
	for (int i = 0; i < 8; i++)
		anchor[i] = text[i];
	jcharArray a = (*env)->NewCharArray(env, 8);
	(*env)->SetCharArrayRegion(env, a, 0, 8, anchor);
	(*env)->SetObjectField(env, self, fid(env, self, "anchor", "[C"), a);
	return fail(env, err, 0, 0);
}

/*
 * otma_close: ends the connection and every session it still holds.
 */
JNIEXPORT jint JNICALL Java_com_ibm_dse_services_otma_OTMAConnection_otma_1close(JNIEnv *env, jobject self, jobject err)
{
	pthread_mutex_lock(&lock);
	int n = anchorOf(env, self);
	if (n >= 0) {
		connections[n].open = 0;
		for (int i = 0; i < MAX_SESSIONS; i++)
			if (sessions[i].used && sessions[i].connection == n)
				sessions[i].used = 0;
	}
	pthread_mutex_unlock(&lock);
	return fail(env, err, 0, 0);
}

/*
 * otma_alloc: takes a session of the connection for the transaction; its id goes into sessionId.
 */
JNIEXPORT jint JNICALL Java_com_ibm_dse_services_otma_OTMAConnection_otma_1alloc(JNIEnv *env, jobject self, jobject err,
	jbyteArray sessionId, jstring transaction, jstring user, jstring group)
{
	if (blank(env, transaction))
		return fail(env, err, 8, 5);
	pthread_mutex_lock(&lock);
	int n = anchorOf(env, self), used = 0, slot = -1;
	if (n < 0) {
		pthread_mutex_unlock(&lock);
		return fail(env, err, 8, 2);
	}
	for (int i = 0; i < MAX_SESSIONS; i++)
		if (sessions[i].used && sessions[i].connection == n)
			used++;
		else if (!sessions[i].used && slot < 0)
			slot = i;
	if (used >= connections[n].sessions || slot < 0) {
		pthread_mutex_unlock(&lock);
		return fail(env, err, 8, 3);
	}
	sessions[slot].used = 1;
	sessions[slot].connection = n;
	pthread_mutex_unlock(&lock);
	char id[9];
	snprintf(id, sizeof(id), "SESS%04d", slot % 10000);
	(*env)->SetByteArrayRegion(env, sessionId, 0, 8, (jbyte *)id);
	return fail(env, err, 0, 0);
}

/*
 * otma_free: gives the session back.
 */
JNIEXPORT jint JNICALL Java_com_ibm_dse_services_otma_OTMAConnection_otma_1free(JNIEnv *env, jobject self, jobject err,
	jbyteArray sessionId)
{
	pthread_mutex_lock(&lock);
	int s = sessionOf(env, sessionId);
	if (s >= 0)
		sessions[s].used = 0;
	pthread_mutex_unlock(&lock);
	return s < 0 ? fail(env, err, 8, 4) : fail(env, err, 0, 0);
}

/*
 * otma_send_receive: runs the transaction on the session. The reply is the input message: its
 * buffer, its segment list (count, then each length) and its length, cut to receiveLength chars.
 */
JNIEXPORT jint JNICALL Java_com_ibm_dse_services_otma_OTMAConnection_otma_1send_1receive(JNIEnv *env, jobject self, jobject err,
	jbyteArray sessionId, jobject message, jstring lterm, jstring mod, jintArray segments, jint segmentCount)
{
	pthread_mutex_lock(&lock);
	int s = sessionOf(env, sessionId);
	int open = s >= 0 && connections[sessions[s].connection].open;
	pthread_mutex_unlock(&lock);
	if (!open)
		return fail(env, err, 8, 4);
	jfieldID bufferId = fid(env, message, "buffer", "[C");
	jcharArray in = (*env)->GetObjectField(env, message, bufferId);
	int len = (*env)->GetIntField(env, message, fid(env, message, "sendLength", "I"));
	int max = (*env)->GetIntField(env, message, fid(env, message, "receiveLength", "I"));
	int have = in ? (*env)->GetArrayLength(env, in) : 0;
	if (len > have)
		len = have;
	if (len > max)
		len = max;
	if (len < 0)
		len = 0;
	jcharArray out = (*env)->NewCharArray(env, len);
	if (len > 0) {
		jchar *c = (*env)->GetCharArrayElements(env, in, NULL);
		(*env)->SetCharArrayRegion(env, out, 0, len, c);
		(*env)->ReleaseCharArrayElements(env, in, c, JNI_ABORT);
	}
	(*env)->SetObjectField(env, message, bufferId, out);
	(*env)->SetIntField(env, message, fid(env, message, "receivedLength", "I"), len);

	/* Segment lengths as sent, the last one shortened if the reply was cut. */
	jintArray reply = (*env)->GetObjectField(env, message, fid(env, message, "responseSegments", "[I"));
	int room = reply ? (*env)->GetArrayLength(env, reply) : 0;
	int given = segments ? (*env)->GetArrayLength(env, segments) : 0;
	if (segmentCount < given)
		given = segmentCount;
	if (room > 0) {
		jint sent[given > 0 ? given : 1], back[room];
		memset(back, 0, sizeof(back));
		if (given > 0)
			(*env)->GetIntArrayRegion(env, segments, 0, given, sent);
		int count = given > 0 ? sent[0] : 0, total = 0, n = 0;
		for (int i = 1; i <= count && i < given && n + 1 < room && total < len; i++) {
			int l = sent[i] < len - total ? sent[i] : len - total;
			back[++n] = l;
			total += l;
		}
		back[0] = n;
		(*env)->SetIntArrayRegion(env, reply, 0, room, back);
	}
	return fail(env, err, 0, 0);
}
