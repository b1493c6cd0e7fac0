/*
 * Stand-in for luawrap, the JNI wrapper over the LUA (RUI) interface of an SNA node, used by
 * com.ibm.dse.services.comms.Lu0SnaSession. No SNA node exists here: this library plays a plain
 * host application in memory. It answers INITSELF with a positive response, a BIND naming the
 * application asked for and an SDT; it echoes every chain the LU sends, as one chain that ends
 * the bracket; it answers TERMSELF with a positive response and an UNBIND.
 * Return codes: 0 OK; primary 0x0100 (parameter check) with secondary 0x01000000 for an empty
 * LU name (LUA_INVALID_LUNAME as the Java side reads it) or 0x02000000 for an unknown session;
 * primary 0x2100 once the session has been ended by RUI_TERM.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define MAX_SESSIONS 128
#define RU_SIZE 4096

enum { S_RESET, S_BINDING, S_STARTING, S_ACTIVE, S_UNBINDING };

/* One request or response the host sends to the LU. */
typedef struct msg {
	int type;		/* lua_message_type: 0x01 data, 0x02 response, 0x31 BIND, 0x32 UNBIND, 0xA0 SDT */
	int sscp;		/* SSCP-LU flow instead of LU-LU flow */
	int fi, ri, rri, bci, eci, bbi, ebi, cdi, dr1i;
	jchar *data;
	int len;
	struct msg *next;
} msg;

typedef struct {
	int used;
	double sid;
	int state;
	int ended;
	int waiters;
	int seq;
	jchar app[8];
	int applen;
	jchar *chain;		/* chain being received from the LU */
	int chainlen;
	msg *head, *tail;
} session;

static session sessions[MAX_SESSIONS];
static double nextSid = 1;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t arrived = PTHREAD_COND_INITIALIZER;

static const jchar INITSELF[] = { 0x01, 0x06, 0x81 };
static const jchar TERMSELF[] = { 0x01, 0x06, 0x83 };

/* Field helpers on the Java LuaCommon, LuaRH, LuaFlag1/2 and LuaTH objects. */
static jint getInt(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I"));
}

static void setInt(JNIEnv *env, jobject o, const char *name, jint v)
{
	(*env)->SetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I"), v);
}

static jdouble getDouble(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetDoubleField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "D"));
}

static void setDouble(JNIEnv *env, jobject o, const char *name, jdouble v)
{
	(*env)->SetDoubleField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "D"), v);
}

static int getBool(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetBooleanField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Z"));
}

static void setBool(JNIEnv *env, jobject o, const char *name, int v)
{
	(*env)->SetBooleanField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Z"), v ? JNI_TRUE : JNI_FALSE);
}

static jobject getObj(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetObjectField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig));
}

static void setRc(JNIEnv *env, jobject common, int prim, double sec)
{
	setInt(env, common, "lua_prim_rc", prim);
	setDouble(env, common, "lua_sec_rc", sec);
}

/* Finds the session named by lua_sid; the caller holds the lock. */
static session *find(JNIEnv *env, jobject common)
{
	double sid = getDouble(env, common, "lua_sid");
	for (int i = 0; i < MAX_SESSIONS; i++)
		if (sessions[i].used && sessions[i].sid == sid)
			return &sessions[i];
	return NULL;
}

/* Queues a message for the LU; the caller holds the lock. */
static msg *queue(session *s, int type, int sscp, const jchar *data, int len)
{
	msg *m = calloc(1, sizeof(msg));
	m->type = type;
	m->sscp = sscp;
	if (len > 0) {
		m->data = malloc(len * sizeof(jchar));
		memcpy(m->data, data, len * sizeof(jchar));
	}
	m->len = len;
	if (s->tail)
		s->tail->next = m;
	else
		s->head = m;
	s->tail = m;
	pthread_cond_broadcast(&arrived);
	return m;
}

static void freeQueue(session *s)
{
	while (s->head) {
		msg *m = s->head;
		s->head = m->next;
		free(m->data);
		free(m);
	}
	s->tail = NULL;
	free(s->chain);
	s->chain = NULL;
	s->chainlen = 0;
}

static int startsWith(const jchar *data, int len, const jchar *ru)
{
	return len >= 3 && data[0] == ru[0] && data[1] == ru[1] && data[2] == ru[2];
}

/* The BIND: brackets reset between transactions, half-duplex flip-flop, definite or exception
 * inbound responses, 4096-byte RUs, LU type 0, no compression, then the application name. */
static void queueBind(session *s)
{
	jchar bind[28 + 8];
	memset(bind, 0, sizeof(bind));
	bind[0] = 0x31;
	bind[1] = 0x01;
	bind[2] = 0x03;
	bind[3] = 0x03;
	bind[5] = 0x30;
	bind[6] = 0x20;
	bind[7] = 0x80;
	bind[27] = s->applen;
	memcpy(bind + 28, s->app, s->applen * sizeof(jchar));
	queue(s, 0x31, 0, bind, 28 + s->applen)->dr1i = 1;
}

/* Echoes the chain received from the LU, cut into RUs; the last one ends chain and bracket. */
static void echoChain(session *s, int beginBracket)
{
	int off = 0;
	do {
		int n = s->chainlen - off > RU_SIZE ? RU_SIZE : s->chainlen - off;
		msg *m = queue(s, 0x01, 0, s->chain + off, n);
		m->bci = off == 0;
		m->bbi = off == 0 && beginBracket;
		off += n;
		m->eci = m->ebi = off >= s->chainlen;
	} while (off < s->chainlen);
	free(s->chain);
	s->chain = NULL;
	s->chainlen = 0;
}

/* The host's answer to what the LU writes. */
static void hostReceives(session *s, const jchar *data, int len, int sscp, int rri, int ri,
	int bci, int eci, int ebi, int dr)
{
	msg *m;
	if (rri) {
		if (s->state == S_BINDING)
			if (ri)
				s->state = S_RESET;
			else {
				queue(s, 0xA0, 0, NULL, 0)->dr1i = 1;
				s->state = S_STARTING;
			}
		else if (s->state == S_STARTING)
			s->state = S_ACTIVE;
		else if (s->state == S_UNBINDING)
			s->state = S_RESET;
		return;
	}
	if (sscp && startsWith(data, len, INITSELF)) {
		/* The application name is in EBCDIC, blank-padded, from the 15th byte on. */
		s->applen = 0;
		for (int i = 14; i < 22 && i < len; i++)
			if (data[i] != 0x40)
				s->applen = i - 13;
		for (int i = 0; i < s->applen; i++)
			s->app[i] = data[14 + i];
		if (s->state != S_RESET || s->applen == 0) {
			/* Negative response: sense 0x08010000 (resource not available), then the RU code. */
			jchar neg[7] = { 0x08, 0x01, 0x00, 0x00, INITSELF[0], INITSELF[1], INITSELF[2] };
			m = queue(s, 0x02, 1, neg, 7);
			m->fi = m->ri = m->rri = m->bci = m->eci = 1;
			return;
		}
		m = queue(s, 0x02, 1, INITSELF, 3);
		m->fi = m->rri = m->bci = m->eci = 1;
		queueBind(s);
		s->state = S_BINDING;
		return;
	}
	if (sscp && startsWith(data, len, TERMSELF)) {
		m = queue(s, 0x02, 1, TERMSELF, 3);
		m->fi = m->rri = m->bci = m->eci = 1;
		if (s->state != S_RESET) {
			jchar unbind[2] = { 0x32, 0x01 };
			queue(s, 0x32, 0, unbind, 2)->dr1i = 1;
			s->state = S_UNBINDING;
		}
		return;
	}
	if (s->state != S_ACTIVE || sscp)
		return;
	if (dr && !ri) {
		m = queue(s, 0x02, 0, NULL, 0);
		m->rri = m->bci = m->eci = 1;
	}
	if (bci) {
		free(s->chain);
		s->chain = NULL;
		s->chainlen = 0;
	}
	s->chain = realloc(s->chain, (s->chainlen + len + 1) * sizeof(jchar));
	memcpy(s->chain + s->chainlen, data, len * sizeof(jchar));
	s->chainlen += len;
	if (eci)
		echoChain(s, ebi);
}

/*
 * RUI_INIT: opens a session for the LU named in lua_luname and returns its id in lua_sid.
 */
JNIEXPORT void JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_RUI_1init(JNIEnv *env, jobject self, jobject common)
{
	jcharArray name = getObj(env, common, "lua_luname", "[C");
	jsize n = name ? (*env)->GetArrayLength(env, name) : 0;
	jchar lu[8];
	int named = 0;
	if (n > 8)
		n = 8;
	if (n > 0)
		(*env)->GetCharArrayRegion(env, name, 0, n, lu);
	for (int i = 0; i < n; i++)
		if (lu[i] != 0 && lu[i] != ' ')
			named = 1;
	if (!named) {
		setRc(env, common, 0x0100, 0x01000000);
		return;
	}
	pthread_mutex_lock(&lock);
	session *s = NULL;
	for (int i = 0; i < MAX_SESSIONS && !s; i++)
		if (!sessions[i].used || (sessions[i].ended && sessions[i].waiters == 0))
			s = &sessions[i];
	if (!s) {
		pthread_mutex_unlock(&lock);
		setRc(env, common, 0x0100, 0x03000000);
		return;
	}
	freeQueue(s);
	memset(s, 0, sizeof(session));
	s->used = 1;
	s->sid = nextSid++;
	s->state = S_RESET;
	pthread_mutex_unlock(&lock);
	setDouble(env, common, "lua_sid", s->sid);
	setRc(env, common, 0, 0);
}

/*
 * RUI_WRITE: sends the RU in lua_data_ptr to the host, with the flags of lua_flag1 and lua_rh.
 */
JNIEXPORT void JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_RUI_1write(JNIEnv *env, jobject self, jobject common)
{
	jobject rh = getObj(env, common, "rh", "Lcom/ibm/dse/services/comms/LuaRH;");
	jobject flag1 = getObj(env, common, "flag1", "Lcom/ibm/dse/services/comms/LuaFlag1;");
	jcharArray arr = getObj(env, common, "lua_data_ptr", "[C");
	int len = getInt(env, common, "lua_data_length");
	int have = arr ? (*env)->GetArrayLength(env, arr) : 0;
	if (len > have)
		len = have;
	if (len < 0)
		len = 0;
	jchar *data = malloc((len + 1) * sizeof(jchar));
	if (len > 0)
		(*env)->GetCharArrayRegion(env, arr, 0, len, data);
	int sscp = getBool(env, flag1, "sscp_norm") || getBool(env, flag1, "sscp_exp");
	int rri = getBool(env, rh, "rri"), ri = getBool(env, rh, "ri");
	int bci = getBool(env, rh, "bci"), eci = getBool(env, rh, "eci"), ebi = getBool(env, rh, "ebi");
	int dr = getBool(env, rh, "dr1i") || getBool(env, rh, "dr2i");
	pthread_mutex_lock(&lock);
	session *s = find(env, common);
	if (!s || s->ended) {
		pthread_mutex_unlock(&lock);
		free(data);
		setRc(env, common, s ? 0x2100 : 0x0100, s ? 0 : 0x02000000);
		return;
	}
	hostReceives(s, data, len, sscp, rri, ri, bci, eci, ebi, dr);
	pthread_mutex_unlock(&lock);
	free(data);
	setRc(env, common, 0, 0);
}

/* Waits until the host has something for the session, or the session is ended. */
static session *waitFor(JNIEnv *env, jobject common)
{
	pthread_mutex_lock(&lock);
	session *s = find(env, common);
	if (s) {
		s->waiters++;
		while (!s->head && !s->ended)
			pthread_cond_wait(&arrived, &lock);
		s->waiters--;
	}
	return s;
}

/*
 * RUI_BID: waits until the host has a message for the LU and tells on which flow it comes.
 */
JNIEXPORT void JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_RUI_1bid(JNIEnv *env, jobject self, jobject common)
{
	session *s = waitFor(env, common);
	if (!s || s->ended) {
		pthread_mutex_unlock(&lock);
		setRc(env, common, s ? 0x2100 : 0x0100, s ? 0 : 0x02000000);
		return;
	}
	int sscp = s->head->sscp;
	pthread_mutex_unlock(&lock);
	jobject flag2 = getObj(env, common, "flag2", "Lcom/ibm/dse/services/comms/LuaFlag2;");
	setBool(env, flag2, "lu_norm", !sscp);
	setBool(env, flag2, "lu_exp", 0);
	setBool(env, flag2, "sscp_norm", sscp);
	setBool(env, flag2, "sscp_exp", 0);
	setRc(env, common, 0, 0);
}

/*
 * RUI_READ: hands the next message from the host to the LU: type, flags, sequence number, data.
 */
JNIEXPORT void JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_RUI_1read(JNIEnv *env, jobject self, jobject common)
{
	session *s = waitFor(env, common);
	if (!s || s->ended) {
		pthread_mutex_unlock(&lock);
		setRc(env, common, s ? 0x2100 : 0x0100, s ? 0 : 0x02000000);
		return;
	}
	msg *m = s->head;
	s->head = m->next;
	if (!s->head)
		s->tail = NULL;
	int seq = ++s->seq;
	pthread_mutex_unlock(&lock);

	jcharArray arr = getObj(env, common, "lua_data_ptr", "[C");
	if (!arr || (*env)->GetArrayLength(env, arr) < m->len) {
		arr = (*env)->NewCharArray(env, m->len);
		(*env)->SetObjectField(env, common, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, common), "lua_data_ptr", "[C"), arr);
	}
	if (m->len > 0)
		(*env)->SetCharArrayRegion(env, arr, 0, m->len, m->data);
	setInt(env, common, "lua_data_length", m->len);
	(*env)->SetCharField(env, common, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, common), "lua_message_type", "C"), (jchar)m->type);

	jobject rh = getObj(env, common, "rh", "Lcom/ibm/dse/services/comms/LuaRH;");
	setBool(env, rh, "fi", m->fi);
	setBool(env, rh, "ri", m->ri);
	setBool(env, rh, "rri", m->rri);
	setBool(env, rh, "bci", m->bci);
	setBool(env, rh, "eci", m->eci);
	setBool(env, rh, "bbi", m->bbi);
	setBool(env, rh, "ebi", m->ebi);
	setBool(env, rh, "cdi", m->cdi);
	setBool(env, rh, "dr1i", m->dr1i);
	setBool(env, rh, "dr2i", 0);
	setBool(env, rh, "sdi", m->ri);
	jobject flag1 = getObj(env, common, "flag1", "Lcom/ibm/dse/services/comms/LuaFlag1;");
	setBool(env, flag1, "lu_norm", !m->sscp);
	setBool(env, flag1, "lu_exp", 0);
	setBool(env, flag1, "sscp_norm", m->sscp);
	setBool(env, flag1, "sscp_exp", 0);
	jobject th = getObj(env, common, "th", "Lcom/ibm/dse/services/comms/LuaTH;");
	jchar snf[2] = { (jchar)((seq >> 8) & 0xFF), (jchar)(seq & 0xFF) };
	jcharArray snfArr = (*env)->NewCharArray(env, 2);
	(*env)->SetCharArrayRegion(env, snfArr, 0, 2, snf);
	(*env)->SetObjectField(env, th, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, th), "snf", "[C"), snfArr);
	free(m->data);
	free(m);
	setRc(env, common, 0, 0);
}

/*
 * RUI_TERM: ends the session; a BID or READ waiting on it returns 0x2100.
 */
JNIEXPORT void JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_RUI_1term(JNIEnv *env, jobject self, jobject common)
{
	pthread_mutex_lock(&lock);
	session *s = find(env, common);
	if (s) {
		s->ended = 1;
		freeQueue(s);
		pthread_cond_broadcast(&arrived);
	}
	pthread_mutex_unlock(&lock);
	if (s)
		setRc(env, common, 0, 0);
	else
		setRc(env, common, 0x0100, 0x02000000);
}

/*
 * The level of this wrapper.
 */
JNIEXPORT jstring JNICALL Java_com_ibm_dse_services_comms_Lu0SnaSession_getWrapperLU0Version(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "luawrap stand-in 1.0, in-memory host");
}
