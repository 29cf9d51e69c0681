#!/usr/bin/env python3
"""Stand-in for the WeChat Work (企业微信) API and the public holiday API, which cannot be reached here.

One small HTTP server on 127.0.0.1 that answers the requests the program sends through
QiWeiParametersUtil, SendRequest and QuestionTimeUtil: access tokens, check-in data, approval numbers
and details, vacation balances read and set, group chats, and the holidays of a year. It answers from
the JSON files in the data folder (read again on every request, so they can be edited while it runs)
and from what it was told to set (vacation balances, chats), which it keeps while it runs.

Usage: server.py [--port 18090] [--data stubs/qiwei/data]   (env QIWEI_PORT, QIWEI_DATA)
"""
import argparse
import json
import os
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
lock = threading.Lock()
tokens = set()
quotas = {}  # (userid, vacation_id) -> leftduration set through setoneuservacationquota
chats = {}   # chatid -> chat


def load(name, empty):
    path = os.path.join(DATA, name)
    if not os.path.exists(path):
        return empty
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def ok(**fields):
    return dict(errcode=0, errmsg="ok", **fields)


def error(code, message):
    return {"errcode": code, "errmsg": message}


def in_range(value, body):
    return int(body.get("starttime") or 0) <= int(value or 0) <= int(body.get("endtime") or 0)


def gettoken(query, body):
    if not query.get("corpid") or not query.get("corpsecret"):
        return error(40013, "corpid and corpsecret are required")
    token = secrets.token_hex(16)
    tokens.add(token)
    return ok(access_token=token, expires_in=7200)


def checkin_data(query, body):
    users = set(body.get("useridlist") or [])
    kind = int(body.get("opencheckindatatype") or 3)
    rows = [r for r in load("checkindata.json", [])
            if r.get("userid") in users and in_range(r.get("checkin_time"), body)
            and (kind == 3 or (kind == 2) == (r.get("checkin_type") == "外出打卡"))]
    return ok(checkindata=rows)


def approval_info(query, body):
    numbers = sorted(str(a["sp_no"]) for a in load("approvals.json", []) if in_range(a.get("apply_time"), body))
    start = int(body.get("new_cursor") or 0)
    end = start + int(body.get("size") or 100)
    return ok(sp_no_list=numbers[start:end], new_next_cursor=str(end) if end < len(numbers) else "")


def approval_detail(query, body):
    for approval in load("approvals.json", []):
        if str(approval.get("sp_no")) == str(body.get("sp_no")):
            return ok(info=approval)
    return error(301025, "no approval with sp_no %s" % body.get("sp_no"))


def vacations():
    return load("vacations.json", {}).get("vacations", [])


def vacation_quota(query, body):
    userid = body.get("userid")
    if not userid:
        return error(40031, "userid is required")
    given = {(q.get("userid"), q.get("vacation_id")): q.get("leftduration")
             for q in load("vacations.json", {}).get("quotas", [])}
    lists = []
    for v in vacations():
        left = quotas.get((userid, v["id"]), given.get((userid, v["id"]), 0))
        lists.append({"id": v["id"], "vacationname": v["name"], "leftduration": left})
    return ok(lists=lists)


def set_vacation_quota(query, body):
    userid, vacation_id = body.get("userid"), body.get("vacation_id")
    if not userid or vacation_id not in [v["id"] for v in vacations()]:
        return error(40058, "unknown userid or vacation_id")
    quotas[(userid, vacation_id)] = body.get("leftduration")
    return ok()


def create_chat(query, body):
    chatid = body.get("chatid") or secrets.token_hex(8)
    chats[chatid] = {"chatid": chatid, "name": body.get("name"), "owner": body.get("owner"),
                     "userlist": list(body.get("userlist") or [])}
    return ok(chatid=chatid)


def update_chat(query, body):
    chat = chats.get(body.get("chatid"))
    if chat is None:
        return error(86003, "no chat %s" % body.get("chatid"))
    chat["userlist"] += [u for u in body.get("add_user_list") or [] if u not in chat["userlist"]]
    return ok()


def holidays(year):
    return {"code": 0, "holiday": load("holidays.json", {}).get(year, {})}


ROUTES = {
    "/cgi-bin/gettoken": gettoken,
    "/cgi-bin/checkin/getcheckindata": checkin_data,
    "/cgi-bin/oa/getapprovalinfo": approval_info,
    "/cgi-bin/oa/getapprovaldetail": approval_detail,
    "/cgi-bin/oa/vacation/getuservacationquota": vacation_quota,
    "/cgi-bin/oa/vacation/setoneuservacationquota": set_vacation_quota,
    "/cgi-bin/appchat/create": create_chat,
    "/cgi-bin/appchat/update": update_chat,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.answer()

    def answer(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = json.loads(self.rfile.read(length) or b"{}") if length else {}
        parts = url.path.strip("/").split("/")
        with lock:
            if url.path.startswith("/api/holiday/year/") and len(parts) == 4:
                result = holidays(parts[3])
            elif url.path not in ROUTES:
                return self.send_error(404)
            elif url.path != "/cgi-bin/gettoken" and query.get("access_token") not in tokens:
                result = error(40014, "invalid access_token")
            else:
                result = ROUTES[url.path](query, body)
        data = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=int(os.environ.get("QIWEI_PORT", 18090)))
    parser.add_argument("--data", default=os.environ.get("QIWEI_DATA", os.path.join(HERE, "data")))
    args = parser.parse_args()
    DATA = args.data
    ThreadingHTTPServer(("127.0.0.1", args.port), Handler).serve_forever()
