#!/usr/bin/env bash
# Starts the project's own MariaDB instance (its own data folder, socket and port on 127.0.0.1,
# --lower-case-table-names=1) and creates the database. Usage: scripts/db.sh [start|stop]
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
port=${DB_PORT:-3316}
name=${DB_NAME:-zenrelix}
data=${DB_DATA:-$root/.db/data}
sock=${DB_SOCKET:-/tmp/zenrelix-mariadb-$port.sock}
pidf=$root/.db/mariadb.pid

if [ "${1:-start}" = stop ]; then
    [ -f "$pidf" ] && kill "$(cat "$pidf")" 2>/dev/null || true
    exit 0
fi

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
    sudo=""; [ "$(id -u)" -ne 0 ] && sudo=sudo
    $sudo apt-get update -qq && DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq mariadb-server >/dev/null
fi
PATH=$PATH:/usr/sbin

client() { mariadb --no-defaults -uroot --socket="$sock" "$@"; }
# the program's database and the one the tests use
create_dbs() {
    for db in "$name" "${name}_test"; do
        client -e "CREATE DATABASE IF NOT EXISTS \`$db\` DEFAULT CHARACTER SET utf8mb4"
    done
}

if client -e 'select 1' >/dev/null 2>&1; then
    create_dbs
    exit 0
fi

mkdir -p "$data"
if [ ! -d "$data/mysql" ]; then
    mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$data" \
        --auth-root-authentication-method=normal --skip-test-db >/dev/null
fi
mariadbd --no-defaults --user="$(id -un)" --datadir="$data" --socket="$sock" --pid-file="$pidf" \
    --bind-address=127.0.0.1 --port="$port" --lower-case-table-names=1 \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
    --log-error="$root/.db/mariadb.err" >/dev/null 2>&1 &

for _ in $(seq 1 60); do
    client -e 'select 1' >/dev/null 2>&1 && break
    sleep 0.5
done
create_dbs
echo "MariaDB on 127.0.0.1:$port, databases $name and ${name}_test"
