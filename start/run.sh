#!/usr/bin/env bash
# The start command: boots the app under Robolectric (its Application, then its launcher activity) with
# the backend stand-in on 127.0.0.1, and runs the steps given as arguments (one step an argument) or,
# with no arguments, one a line on standard input, read as they come. Steps: click ID | item ID N (row N of a list, page N
# of a pager, value N of a NumberPicker) | text ID VALUE | back | wait S | pick FILE (answers the album or camera) | dump |
# shot FILE.png
set -euo pipefail
cd "$(dirname "$0")/.."
if [ $# -gt 0 ]; then
  steps=$(mktemp); printf '%s\n' "$@" > "$steps"
else
  # a pipe, so that steps typed later (an SMS code that the backend printed) still reach the app
  steps=$(mktemp -u); mkfifo "$steps"; exec 3<&0; cat <&3 > "$steps" &
fi
mvn -q -B -Pstart ${YJX_BUILD_DIR:+-DbuildDir="$YJX_BUILD_DIR"} -DskipTests test-compile exec:exec@start -Dstart.steps="$steps" < /dev/null
