/*
 * Stand-in for lu62wrap, the JNI wrapper over CPI-C used by
 * com.ibm.dse.services.comms.Lu62Conversation. No SNA node exists here: a conversation is a
 * local stream socket between two programs on this machine (the same one or two processes).
 * The incoming side registers its local TP name (Initialize_For_Incoming) and waits
 * (Accept_Incoming); the outgoing side allocates to that TP name. What one side sends is queued
 * for the partner's Receive, with the state changes CPI-C gives (send, confirm, deallocate,
 * error, request to send). Data sent with send type buffer waits, as in CPI-C, for the next
 * call that flushes; the partner then gets a record and the status or deallocation that came
 * with it in one Receive. TP names live in the Linux abstract socket namespace, under the
 * prefix named by the environment variable LU62WRAP_NET ("lu62wrap" when unset).
 * Return codes are the CPI-C ones the Java side tests: 0 OK, 2 allocate failure (retry),
 * 17 deallocated abend, 18 deallocated normal, 19 parameter error, 20 product specific error,
 * 21 program error (no truncation), 22 program error (purging), 24 program parameter check,
 * 25 program state check, 27 resource failure.
 */
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stddef.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

enum { C_RESET, C_INITIALIZE, C_SEND, C_RECEIVE, C_CONFIRM, C_CONFIRM_SEND, C_CONFIRM_DEALLOCATE };

/* Frames on the socket: kind, flag, length in chars, chars (big endian). */
#define F_ALLOCATE 'L'		/* flag: sync level confirm */
#define F_DATA 'D'		/* flag: status for the receiver, 0 none, 1 send, 2 confirm */
#define F_DEALLOCATE 'X'	/* flag: 1 when a confirmation is asked */
#define F_ABEND 'A'
#define F_CONFIRMED 'K'
#define F_ERROR 'E'
#define F_ERROR_SEEN 'e'
#define F_RTS 'R'

typedef struct conv {
	char id[11];
	int fd, lfd;
	int incoming;
	int state;
	int sendType, deallocType, syncConfirm;
	int purging;
	int rts;
	jchar *pend;		/* rest of a record longer than the receive buffer */
	int pendLen, pendOff;
	unsigned char *out;	/* frames buffered by send type buffer, sent by the next flush */
	size_t outLen;
	int held, heldKind, heldFlag, heldLen;	/* a frame read ahead by Receive */
	jchar *heldData;
	char tp[65];
	struct conv *next;
} conv;

static conv *convs;
static unsigned counter;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Field helpers on the Lu62Conversation and Lu62Message objects. */
static jfieldID fid(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
}

static void setInt(JNIEnv *env, jobject o, const char *name, jint v)
{
	(*env)->SetIntField(env, o, fid(env, o, name, "I"), v);
}

static jint getInt(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetIntField(env, o, fid(env, o, name, "I"));
}

/* Copies a char[] field, blanks and NULs trimmed, into buf. */
static void getChars(JNIEnv *env, jobject o, const char *name, char *buf, int size)
{
	jcharArray a = (*env)->GetObjectField(env, o, fid(env, o, name, "[C"));
	int n = 0;
	buf[0] = 0;
	if (!a)
		return;
	jsize len = (*env)->GetArrayLength(env, a);
	jchar *c = (*env)->GetCharArrayElements(env, a, NULL);
	for (int i = 0; i < len && n < size - 1; i++)
		buf[n++] = c[i] < 128 ? (char)c[i] : '?';
	(*env)->ReleaseCharArrayElements(env, a, c, JNI_ABORT);
	while (n > 0 && (buf[n - 1] == ' ' || buf[n - 1] == 0))
		n--;
	buf[n] = 0;
}

static void getString(JNIEnv *env, jstring s, char *buf, int size)
{
	buf[0] = 0;
	if (!s)
		return;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	for (int n = strlen(buf); n > 0 && buf[n - 1] == ' '; n--)
		buf[n - 1] = 0;
}

/* The conversation whose id is in the conversationId field of the Java object. */
static conv *find(JNIEnv *env, jobject self)
{
	char id[11];
	getChars(env, self, "conversationId", id, sizeof(id));
	pthread_mutex_lock(&lock);
	conv *c = convs;
	while (c && strcmp(c->id, id) != 0)
		c = c->next;
	pthread_mutex_unlock(&lock);
	return c && id[0] ? c : NULL;
}

/* A new conversation; its id goes into the conversationId field. */
static conv *create(JNIEnv *env, jobject self, int incoming)
{
	conv *c = calloc(1, sizeof(conv));
	c->fd = c->lfd = -1;
	c->incoming = incoming;
	c->state = C_INITIALIZE;
	pthread_mutex_lock(&lock);
	snprintf(c->id, sizeof(c->id), "LU62%06u", ++counter % 1000000);
	c->next = convs;
	convs = c;
	pthread_mutex_unlock(&lock);
	jchar id[10];
	for (int i = 0; i < 10; i++)
		id[i] = c->id[i];
	jcharArray a = (*env)->NewCharArray(env, 10);
	(*env)->SetCharArrayRegion(env, a, 0, 10, id);
	(*env)->SetObjectField(env, self, fid(env, self, "conversationId", "[C"), a);
	return c;
}

static void address(const char *tp, struct sockaddr_un *a, socklen_t *len)
{
	const char *net = getenv("LU62WRAP_NET");
	memset(a, 0, sizeof(*a));
	a->sun_family = AF_UNIX;
	int n = snprintf(a->sun_path + 1, sizeof(a->sun_path) - 1, "%s/%s", net && *net ? net : "lu62wrap", tp);
	if (n > (int)sizeof(a->sun_path) - 2)
		n = sizeof(a->sun_path) - 2;
	*len = offsetof(struct sockaddr_un, sun_path) + 1 + n;
}

static int writeAll(int fd, const unsigned char *b, size_t n)
{
	while (n > 0) {
		ssize_t w = send(fd, b, n, MSG_NOSIGNAL);
		if (w <= 0) {
			if (w < 0 && errno == EINTR)
				continue;
			return -1;
		}
		b += w;
		n -= w;
	}
	return 0;
}

static int readAll(int fd, unsigned char *b, size_t n)
{
	while (n > 0) {
		ssize_t r = recv(fd, b, n, 0);
		if (r <= 0) {
			if (r < 0 && errno == EINTR)
				continue;
			return -1;
		}
		b += r;
		n -= r;
	}
	return 0;
}

/* Adds a frame to the send buffer. */
static void queueFrame(conv *c, int kind, int flag, const jchar *data, int len)
{
	c->out = realloc(c->out, c->outLen + 6 + 2 * (size_t)len);
	unsigned char *b = c->out + c->outLen;
	b[0] = kind;
	b[1] = flag;
	b[2] = len >> 24;
	b[3] = len >> 16;
	b[4] = len >> 8;
	b[5] = len;
	for (int i = 0; i < len; i++) {
		b[6 + 2 * i] = data[i] >> 8;
		b[7 + 2 * i] = data[i];
	}
	c->outLen += 6 + 2 * (size_t)len;
}

/* Sends what the send buffer holds, in one write. */
static int flushOut(conv *c)
{
	int rc = c->outLen == 0 ? 0 : c->fd < 0 ? -1 : writeAll(c->fd, c->out, c->outLen);
	c->outLen = 0;
	return rc;
}

static int writeFrame(conv *c, int kind, int flag, const jchar *data, int len)
{
	queueFrame(c, kind, flag, data, len);
	return flushOut(c);
}

/* Reads one frame; *data is malloc'ed. Waits at most timeout ms (-1: no limit); returns -2 on
 * timeout and -1 when the partner is gone. */
static int readFrame(conv *c, int timeout, int *kind, int *flag, jchar **data, int *len)
{
	unsigned char h[6];
	if (c->held) {
		c->held = 0;
		*kind = c->heldKind;
		*flag = c->heldFlag;
		*data = c->heldData;
		*len = c->heldLen;
		return 0;
	}
	*data = NULL;
	*len = 0;
	if (c->fd < 0)
		return -1;
	if (timeout >= 0) {
		struct pollfd p = { c->fd, POLLIN, 0 };
		if (poll(&p, 1, timeout) == 0)
			return -2;
	}
	if (readAll(c->fd, h, 6) < 0)
		return -1;
	*kind = h[0];
	*flag = h[1];
	*len = (h[2] << 24) | (h[3] << 16) | (h[4] << 8) | h[5];
	*data = malloc(2 * (size_t)*len + 2);
	unsigned char *b = malloc(2 * (size_t)*len + 2);
	if (readAll(c->fd, b, 2 * (size_t)*len) < 0) {
		free(b);
		return -1;
	}
	for (int i = 0; i < *len; i++)
		(*data)[i] = (b[2 * i] << 8) | b[2 * i + 1];
	free(b);
	return 0;
}

/* Ends the conversation: the socket is shut, so a Receive waiting on it returns. */
static void reset(conv *c)
{
	if (c->fd >= 0) {
		shutdown(c->fd, SHUT_RDWR);
		close(c->fd);
	}
	if (c->lfd >= 0) {
		shutdown(c->lfd, SHUT_RDWR);
		close(c->lfd);
	}
	c->fd = c->lfd = -1;
	c->state = C_RESET;
	free(c->pend);
	c->pend = NULL;
	c->pendLen = c->pendOff = 0;
	c->outLen = 0;
	if (c->held)
		free(c->heldData);
	c->held = 0;
}

/* Before a send-side call: takes what the partner, in receive state, may have sent since. */
static int partnerSignals(conv *c)
{
	struct pollfd p = { c->fd, POLLIN, 0 };
	while (c->fd >= 0 && poll(&p, 1, 0) > 0) {
		int kind, flag, len;
		jchar *data;
		if (readFrame(c, -1, &kind, &flag, &data, &len) < 0) {
			reset(c);
			return 27;
		}
		free(data);
		if (kind == F_RTS)
			c->rts = 1;
		else if (kind == F_ERROR) {
			writeFrame(c, F_ERROR_SEEN, 0, NULL, 0);
			c->state = C_RECEIVE;
			return 22;
		} else if (kind == F_ABEND) {
			reset(c);
			return 17;
		}
	}
	return 0;
}

/* Waits for the partner's answer to a confirmation request. */
static int awaitConfirmed(conv *c)
{
	for (;;) {
		int kind, flag, len;
		jchar *data;
		if (readFrame(c, -1, &kind, &flag, &data, &len) < 0) {
			reset(c);
			return 27;
		}
		free(data);
		if (kind == F_CONFIRMED)
			return 0;
		if (kind == F_RTS)
			c->rts = 1;
		else if (kind == F_ERROR) {
			writeFrame(c, F_ERROR_SEEN, 0, NULL, 0);
			c->state = C_RECEIVE;
			return 22;
		} else if (kind == F_ABEND) {
			reset(c);
			return 17;
		}
	}
}

static int connectTo(conv *c)
{
	struct sockaddr_un a;
	socklen_t len;
	address(c->tp, &a, &len);
	c->fd = socket(AF_UNIX, SOCK_STREAM, 0);
	if (c->fd < 0 || connect(c->fd, (struct sockaddr *)&a, len) < 0) {
		reset(c);
		return 2;
	}
	writeFrame(c, F_ALLOCATE, c->syncConfirm, NULL, 0);
	c->state = C_SEND;
	return 0;
}

static int registerTp(conv *c)
{
	struct sockaddr_un a;
	socklen_t len;
	address(c->tp, &a, &len);
	c->lfd = socket(AF_UNIX, SOCK_STREAM, 0);
	if (c->lfd < 0 || bind(c->lfd, (struct sockaddr *)&a, len) < 0 || listen(c->lfd, 4) < 0) {
		reset(c);
		return 20;
	}
	return 0;
}

static int acceptAllocate(conv *c)
{
	int lfd = c->lfd;
	int fd = lfd < 0 ? -1 : accept(lfd, NULL, NULL);
	if (fd < 0) {
		reset(c);
		return 20;
	}
	c->fd = fd;
	close(lfd);
	c->lfd = -1;
	int kind, flag, len;
	jchar *data;
	if (readFrame(c, -1, &kind, &flag, &data, &len) < 0 || kind != F_ALLOCATE) {
		free(data);
		reset(c);
		return 20;
	}
	free(data);
	c->syncConfirm = flag;
	c->state = C_RECEIVE;
	return 0;
}

/* Text for errorMessageText, which the Java side reads as EBCDIC (code page 037). */
static void setErrorText(JNIEnv *env, jobject self, const char *text)
{
	jchar t[256];
	int n = 0;
	for (; text[n] && n < 256; n++) {
		char ch = text[n];
		t[n] = ch >= 'A' && ch <= 'I' ? 0xC1 + ch - 'A' : ch >= 'J' && ch <= 'R' ? 0xD1 + ch - 'J'
			: ch >= 'S' && ch <= 'Z' ? 0xE2 + ch - 'S' : ch >= 'a' && ch <= 'i' ? 0x81 + ch - 'a'
			: ch >= 'j' && ch <= 'r' ? 0x91 + ch - 'j' : ch >= 's' && ch <= 'z' ? 0xA2 + ch - 's'
			: ch >= '0' && ch <= '9' ? 0xF0 + ch - '0' : ch == ' ' ? 0x40 : ch == '.' ? 0x4B : 0x6F;
	}
	for (int i = n; i < 256; i++)
		t[i] = 0x40;
	jcharArray a = (*env)->GetObjectField(env, self, fid(env, self, "errorMessageText", "[C"));
	if (a && (*env)->GetArrayLength(env, a) >= 256)
		(*env)->SetCharArrayRegion(env, a, 0, 256, t);
}

/* Puts received chars in the message buffer and sets the receive results. */
static void deliver(JNIEnv *env, jobject msg, const jchar *data, int len, int type, int status, int rts)
{
	jcharArray a = (*env)->GetObjectField(env, msg, fid(env, msg, "fieldBuffer", "[C"));
	if (!a || (*env)->GetArrayLength(env, a) < len) {
		a = (*env)->NewCharArray(env, len);
		(*env)->SetObjectField(env, msg, fid(env, msg, "fieldBuffer", "[C"), a);
	}
	if (len > 0)
		(*env)->SetCharArrayRegion(env, a, 0, len, data);
	setInt(env, msg, "fieldReceivedLength", len);
	setInt(env, msg, "fieldDataReceivedType", type);
	setInt(env, msg, "fieldStatusReceived", status);
	(*env)->SetBooleanField(env, msg, fid(env, msg, "fieldRequestToSendReceived", "Z"), rts ? JNI_TRUE : JNI_FALSE);
}

/* The local state after a status from the partner. */
static void statusState(conv *c, int status)
{
	c->state = status == 1 ? C_SEND : status == 2 ? C_CONFIRM : status == 3 ? C_CONFIRM_SEND
		: status == 4 ? C_CONFIRM_DEALLOCATE : c->state;
}

#define CPIC(name) JNIEXPORT jint JNICALL Java_com_ibm_dse_services_comms_Lu62Conversation_##name

/*
 * Initialize_Conversation: a new outgoing conversation, in initialize state.
 */
CPIC(CPIC_1Initialize_1Conversation)(JNIEnv *env, jobject self)
{
	conv *c = create(env, self, 0);
	getChars(env, self, "tpName", c->tp, sizeof(c->tp));
	return 0;
}

/*
 * Set_TP_Name: the partner TP named in the tpName field.
 */
CPIC(CPIC_1Set_1TP_1Name)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_INITIALIZE)
		return 25;
	getChars(env, self, "tpName", c->tp, sizeof(c->tp));
	return c->tp[0] ? 0 : 24;
}

/*
 * Set_Sync_Level: true for confirm, false for none.
 */
CPIC(CPIC_1Set_1Sync_1Level)(JNIEnv *env, jobject self, jboolean confirm)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_INITIALIZE)
		return 25;
	c->syncConfirm = confirm;
	return 0;
}

/*
 * Set_Partner_LU_Name: the partner LU is the local one here, so the name is only checked.
 */
CPIC(CPIC_1Set_1LU_1Name)(JNIEnv *env, jobject self)
{
	return find(env, self) ? 0 : 24;
}

/*
 * Set_Processing_Mode: kept as given; calls block the caller either way here.
 */
CPIC(CPIC_1Set_1Processing_1Mode)(JNIEnv *env, jobject self, jboolean mode)
{
	return find(env, self) ? 0 : 24;
}

/*
 * Set_Receive_Type: kept as given; Receive waits for data either way here.
 */
CPIC(CPIC_1Set_1Receive_1Type)(JNIEnv *env, jobject self, jboolean type)
{
	return find(env, self) ? 0 : 24;
}

/*
 * Set_Send_Type: 0 buffer, 1 flush, 2 confirm, 3 prepare to receive, 4 deallocate.
 */
CPIC(CPIC_1Set_1Send_1Type)(JNIEnv *env, jobject self, jint type)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (type < 0 || type > 4)
		return 19;
	c->sendType = type;
	return 0;
}

/*
 * Set_Deallocate_Type: 0 sync level, 1 flush, 2 confirm, 3 abend.
 */
CPIC(CPIC_1Set_1Deallocate_1Type)(JNIEnv *env, jobject self, jint type)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (type < 0 || type > 3)
		return 19;
	c->deallocType = type;
	return 0;
}

/*
 * Security for the allocation: no partner checks it here.
 */
CPIC(SetUserId)(JNIEnv *env, jobject self)
{
	return find(env, self) ? 0 : 24;
}

/*
 * Security for the allocation: no partner checks it here.
 */
CPIC(SetUserIdPassword)(JNIEnv *env, jobject self)
{
	return find(env, self) ? 0 : 24;
}

/*
 * Allocate: connects to the partner TP; 2 when no program waits on that TP name.
 */
CPIC(CPIC_1Allocate)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_INITIALIZE || c->incoming)
		return 25;
	if (!c->tp[0])
		return 19;
	return connectTo(c);
}

/*
 * Specify_Local_TP_Name: checks the tpName field that Initialize_For_Incoming will register.
 */
CPIC(CPIC_1Specify_1Local_1TP_1Name)(JNIEnv *env, jobject self)
{
	char tp[65];
	getChars(env, self, "tpName", tp, sizeof(tp));
	return tp[0] ? 0 : 24;
}

/*
 * Initialize_For_Incoming: registers the local TP name so that a partner can allocate to it.
 */
CPIC(CPIC_1Initialize_1For_1Incoming)(JNIEnv *env, jobject self)
{
	conv *c = create(env, self, 1);
	getChars(env, self, "tpName", c->tp, sizeof(c->tp));
	return registerTp(c);
}

/*
 * Accept_Incoming: waits for a partner's allocation; the conversation is then in receive state.
 */
CPIC(CPIC_1Accept_1Incoming)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_INITIALIZE || !c->incoming)
		return 25;
	return acceptAllocate(c);
}

/*
 * Send_Data: sends the record in the message's buffer, then acts on the send type.
 */
CPIC(CPIC_1Send_1Data)(JNIEnv *env, jobject self, jobject msg)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_SEND)
		return 25;
	c->rts = 0;
	int rc = partnerSignals(c);
	(*env)->SetBooleanField(env, msg, fid(env, msg, "fieldRequestToSendReceived", "Z"), c->rts ? JNI_TRUE : JNI_FALSE);
	if (rc)
		return rc;
	jcharArray a = (*env)->GetObjectField(env, msg, fid(env, msg, "fieldBuffer", "[C"));
	int len = getInt(env, msg, "fieldRequestedLength");
	int have = a ? (*env)->GetArrayLength(env, a) : 0;
	if (len > have || len < 0)
		len = have;
	jchar *data = malloc(2 * (size_t)len + 2);
	if (len > 0)
		(*env)->GetCharArrayRegion(env, a, 0, len, data);
	if (c->sendType == 2 && !c->syncConfirm) {
		free(data);
		return 24;
	}
	int status = c->sendType == 3 ? 1 : c->sendType == 2 ? 2 : 0;
	queueFrame(c, F_DATA, status, data, len);
	free(data);
	if (c->sendType == 4)
		queueFrame(c, F_DEALLOCATE, 0, NULL, 0);
	if (c->sendType != 0 && flushOut(c) < 0) {
		reset(c);
		return 27;
	}
	if (c->sendType == 3)
		c->state = C_RECEIVE;
	else if (c->sendType == 2)
		return awaitConfirmed(c);
	else if (c->sendType == 4)
		reset(c);
	return 0;
}

/*
 * Flush: sends the records held back by the buffer send type.
 */
CPIC(CPIC_1Flush)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_SEND)
		return 25;
	int rc = partnerSignals(c);
	if (rc)
		return rc;
	if (flushOut(c) < 0) {
		reset(c);
		return 27;
	}
	return 0;
}

/*
 * Prepare_To_Receive: gives the send right to the partner.
 */
CPIC(CPIC_1Prepare_1To_1Receive)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_SEND)
		return 25;
	int rc = partnerSignals(c);
	if (rc)
		return rc;
	if (writeFrame(c, F_DATA, 1, NULL, 0) < 0) {
		reset(c);
		return 27;
	}
	c->state = C_RECEIVE;
	return 0;
}

/*
 * Confirm: asks the partner to confirm what was sent and waits for its answer.
 */
CPIC(CPIC_1Confirm)(JNIEnv *env, jobject self, jobject msg)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (!c->syncConfirm)
		return 24;
	if (c->state != C_SEND)
		return 25;
	int rc = partnerSignals(c);
	if (rc)
		return rc;
	if (writeFrame(c, F_DATA, 2, NULL, 0) < 0) {
		reset(c);
		return 27;
	}
	return awaitConfirmed(c);
}

/*
 * Confirmed: answers the partner's confirmation request.
 */
CPIC(CPIC_1Confirmed)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_CONFIRM && c->state != C_CONFIRM_SEND && c->state != C_CONFIRM_DEALLOCATE)
		return 25;
	writeFrame(c, F_CONFIRMED, 0, NULL, 0);
	if (c->state == C_CONFIRM_DEALLOCATE)
		reset(c);
	else
		c->state = c->state == C_CONFIRM ? C_RECEIVE : C_SEND;
	return 0;
}

/* After the last piece of a record: what the partner sent with it (a status or its
 * deallocation) comes in the same Receive; anything else is kept for the next one. */
static int withRecord(conv *c, int *status)
{
	struct pollfd p = { c->fd, POLLIN, 0 };
	int kind, flag, len;
	jchar *data;
	if (*status || (!c->held && (c->fd < 0 || poll(&p, 1, 0) <= 0)) || readFrame(c, -1, &kind, &flag, &data, &len) < 0)
		return 0;
	if (kind == F_DATA && len == 0 && flag) {
		*status = flag;
		free(data);
		return 0;
	}
	if (kind == F_DEALLOCATE) {
		free(data);
		if (flag) {
			*status = 4;
			return 0;
		}
		reset(c);
		return 18;
	}
	c->held = 1;
	c->heldKind = kind;
	c->heldFlag = flag;
	c->heldData = data;
	c->heldLen = len;
	return 0;
}

/*
 * Receive: waits for what the partner sends. A record longer than the buffer comes in pieces
 * (incomplete data, type 3); the partner's status comes with the last piece.
 */
CPIC(CPIC_1Receive)(JNIEnv *env, jobject self, jobject msg)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state != C_RECEIVE && c->state != C_SEND)
		return 25;
	int max = getInt(env, msg, "fieldRequestedLength");
	if (max <= 0)
		max = 4096;
	for (;;) {
		int kind, flag, len, status = 0, rc;
		jchar *data;
		if (c->pend) {
			int n = c->pendLen - c->pendOff;
			int last = n <= max;
			if (!last)
				n = max;
			rc = last ? withRecord(c, &status) : 0;
			deliver(env, msg, c->pend + c->pendOff, n, last ? 2 : 3, status, 0);
			c->pendOff += n;
			if (last) {
				free(c->pend);
				c->pend = NULL;
				statusState(c, status);
			}
			return rc;
		}
		if (c->state == C_SEND && writeFrame(c, F_DATA, 1, NULL, 0) == 0)
			c->state = C_RECEIVE;
		if (readFrame(c, -1, &kind, &flag, &data, &len) < 0) {
			free(data);
			int gone = c->fd < 0;
			reset(c);
			deliver(env, msg, NULL, 0, 0, 0, 0);
			return gone ? 25 : 27;
		}
		if (c->purging) {
			c->purging = kind != F_ERROR_SEEN;
			free(data);
			continue;
		}
		switch (kind) {
		case F_DATA:
			if (len > max) {
				c->pend = data;
				c->pendLen = len;
				c->pendOff = 0;
				if (flag) {
					/* the status goes with the last piece */
					c->held = 1;
					c->heldKind = F_DATA;
					c->heldFlag = flag;
					c->heldData = NULL;
					c->heldLen = 0;
				}
				continue;
			}
			status = flag;
			rc = len > 0 ? withRecord(c, &status) : 0;
			deliver(env, msg, data, len, len > 0 ? 2 : 0, status, 0);
			free(data);
			if (rc == 0)
				statusState(c, status);
			return rc;
		case F_DEALLOCATE:
			free(data);
			deliver(env, msg, NULL, 0, 0, flag ? 4 : 0, 0);
			if (flag) {
				c->state = C_CONFIRM_DEALLOCATE;
				return 0;
			}
			reset(c);
			return 18;
		case F_ABEND:
			free(data);
			deliver(env, msg, NULL, 0, 0, 0, 0);
			reset(c);
			return 17;
		case F_ERROR:
			free(data);
			deliver(env, msg, NULL, 0, 0, 0, 0);
			return 21;
		default:
			free(data);
		}
	}
}

/*
 * Request_To_Send: tells the partner, in send state, that this side wants to send.
 */
CPIC(CPIC_1Request_1To_1Send)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state == C_RESET || c->state == C_INITIALIZE)
		return 25;
	return writeFrame(c, F_RTS, 0, NULL, 0) < 0 ? 27 : 0;
}

/*
 * Send_Error: tells the partner of an error; this side is then in send state. From receive
 * state, what the partner sent before it saw the error is purged.
 */
CPIC(CPIC_1Send_1Error)(JNIEnv *env, jobject self, jobject msg)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->state == C_RESET || c->state == C_INITIALIZE)
		return 25;
	if (c->state == C_SEND) {
		int rc = partnerSignals(c);
		if (rc)
			return rc;
	} else
		c->purging = 1;
	if (writeFrame(c, F_ERROR, 0, NULL, 0) < 0) {
		reset(c);
		return 27;
	}
	c->state = C_SEND;
	return 0;
}

/*
 * Deallocate: ends the conversation as the deallocate type says (abend from any state).
 */
CPIC(CPIC_1Deallocate)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	if (c->deallocType == 3) {
		c->outLen = 0;
		writeFrame(c, F_ABEND, 0, NULL, 0);
		reset(c);
		return 0;
	}
	if (c->state != C_SEND)
		return 25;
	int rc = partnerSignals(c);
	if (rc)
		return rc;
	if (c->deallocType == 2 || (c->deallocType == 0 && c->syncConfirm)) {
		writeFrame(c, F_DEALLOCATE, 1, NULL, 0);
		rc = awaitConfirmed(c);
		if (rc)
			return rc;
	} else
		writeFrame(c, F_DEALLOCATE, 0, NULL, 0);
	reset(c);
	return 0;
}

/*
 * Cancel_Conversation: ends the conversation abnormally from any state.
 */
CPIC(CPIC_1Cancel_1Conversation)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	c->outLen = 0;
	writeFrame(c, F_ABEND, 0, NULL, 0);
	reset(c);
	return 0;
}

/*
 * OS/390 and z/OS: ends the registration or the conversation.
 */
CPIC(Unregister_1For_1Allocate)(JNIEnv *env, jobject self)
{
	conv *c = find(env, self);
	if (!c)
		return 24;
	c->outLen = 0;
	if (c->fd >= 0)
		writeFrame(c, F_ABEND, 0, NULL, 0);
	reset(c);
	return 0;
}

/*
 * OS/390 and z/OS: registers the TP name and waits for an allocation in one call.
 */
JNIEXPORT jstring JNICALL Java_com_ibm_dse_services_comms_Lu62Conversation_Accept_1Conversation(JNIEnv *env, jobject self, jstring lu, jstring tp)
{
	conv *c = create(env, self, 1);
	getString(env, tp, c->tp, sizeof(c->tp));
	if (!c->tp[0] || registerTp(c))
		return (*env)->NewStringUTF(env, "REGISTER_ERROR");
	return (*env)->NewStringUTF(env, acceptAllocate(c) ? "ALLOC_ERROR" : "OK");
}

static conv *allocateTo(JNIEnv *env, jobject self, jstring tp)
{
	conv *c = create(env, self, 0);
	getString(env, tp, c->tp, sizeof(c->tp));
	c->syncConfirm = getInt(env, self, "MVSsynclevel") == 1;
	int rc = c->tp[0] ? connectTo(c) : 19;
	setInt(env, self, "rcFromC", rc);
	if (rc) {
		char text[128];
		snprintf(text, sizeof(text), "TP %s is not available", c->tp);
		setErrorText(env, self, text);
		return NULL;
	}
	return c;
}

/*
 * OS/390 and z/OS: initializes and allocates in one call.
 */
JNIEXPORT jstring JNICALL Java_com_ibm_dse_services_comms_Lu62Conversation_Allocate_1Conversation(JNIEnv *env, jobject self,
	jstring lu, jstring tp, jstring sdn, jstring user, jstring password)
{
	return (*env)->NewStringUTF(env, allocateTo(env, self, tp) ? "OK" : "ALLOC_ERROR");
}

/*
 * OS/390 and z/OS: allocates, sends the data with the send right, receives the whole answer
 * until the partner deallocates or gives the send right back, then ends the conversation.
 * The timeout is in minutes, 0 for none.
 */
JNIEXPORT jstring JNICALL Java_com_ibm_dse_services_comms_Lu62Conversation_Send_1Receive_1Complete(JNIEnv *env, jobject self,
	jobject msg, jstring sdn, jstring tp, jint timeout, jcharArray dataBuf, jstring status, jstring lu,
	jstring user, jstring password, jint sendSize)
{
	conv *c = allocateTo(env, self, tp);
	if (!c)
		return (*env)->NewStringUTF(env, "ALLOC_ERROR");
	int len = dataBuf ? (*env)->GetArrayLength(env, dataBuf) : 0;
	jchar *data = malloc(2 * (size_t)len + 2);
	if (len > 0)
		(*env)->GetCharArrayRegion(env, dataBuf, 0, len, data);
	writeFrame(c, F_DATA, 1, data, len);
	free(data);
	jchar *answer = NULL;
	int total = 0, rc = 0;
	const char *result = "COMPLETE";
	for (int done = 0; !done;) {
		int kind, flag, n;
		jchar *d;
		int r = readFrame(c, timeout > 0 ? timeout * 60000 : -1, &kind, &flag, &d, &n);
		if (r == -2) {
			writeFrame(c, F_ABEND, 0, NULL, 0);
			result = "timeout";
			break;
		}
		if (r < 0) {
			rc = 27;
			break;
		}
		if (kind == F_DATA) {
			answer = realloc(answer, 2 * (size_t)(total + n) + 2);
			memcpy(answer + total, d, 2 * (size_t)n);
			total += n;
			if (flag == 1) {
				writeFrame(c, F_DEALLOCATE, 0, NULL, 0);
				done = 1;
			} else if (flag == 2)
				writeFrame(c, F_CONFIRMED, 0, NULL, 0);
		} else if (kind == F_DEALLOCATE) {
			if (flag)
				writeFrame(c, F_CONFIRMED, 0, NULL, 0);
			rc = 18;
			done = 1;
		} else if (kind == F_ABEND) {
			rc = 17;
			done = 1;
		}
		free(d);
	}
	reset(c);
	setInt(env, self, "rcFromC", rc);
	if (total > 0)
		deliver(env, msg, answer, total, 2, 0, 0);
	free(answer);
	return (*env)->NewStringUTF(env, result);
}

/*
 * The level of this wrapper.
 */
JNIEXPORT jstring JNICALL Java_com_ibm_dse_services_comms_Lu62Conversation_getWrapperLU62Version(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "lu62wrap stand-in 1.0, local sockets");
}
