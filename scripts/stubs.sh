# Sourced by start.sh and test.sh: starts the WeChat Work and holiday API stand-in (stubs/qiwei/server.py)
# on 127.0.0.1:$QIWEI_PORT in the background, points the program at it, and stops it when the script exits.
export QIWEI_PORT=${QIWEI_PORT:-18090}
export QIWEI_BASE_URL=http://127.0.0.1:$QIWEI_PORT HOLIDAY_BASE_URL=http://127.0.0.1:$QIWEI_PORT
mkdir -p data
python3 stubs/qiwei/server.py --port "$QIWEI_PORT" >>data/qiwei.log 2>&1 &
qiwei_pid=$!
trap 'kill $qiwei_pid 2>/dev/null' EXIT
