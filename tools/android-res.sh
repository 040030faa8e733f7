#!/usr/bin/env bash
# Unpacks the AAR dependencies copied by maven-dependency-plugin, puts their classes on
# the class path (target/classes, target/test-classes), and runs aapt over the app res/
# plus every AAR's res/ to produce R.java sources and a binary resources apk for Robolectric.
#
# usage: android-res.sh <basedir> <builddir> <app-side R packages, colon separated, may be "">
set -euo pipefail

base=$1
out=$2
app_pkgs=${3:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "android-res.sh: '$aapt' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-res.sh: $fw missing; run: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found; run: apt-get install -y unzip" >&2; exit 1; }

x="$out/aar/x"                       # one folder per unpacked AAR
rm -rf "$x" "$out/generated-sources/r"
mkdir -p "$x" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=()
asset_args=()
lib_pkgs=()
# $1: folder of *.aar files, $2: where their classes go
unpack() {
  local aar d j pkg
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
    if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then asset_args+=(-A "$d/assets"); fi
    # an AAR whose R.txt is not empty has classes that read <its package>.R at run time
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && lib_pkgs+=("$pkg")
    fi
  done
}
unpack "$out/aar/main" "$out/classes"
unpack "$out/aar/test" "$out/test-classes"

extra=$(printf '%s\n' "${lib_pkgs[@]}" ${app_pkgs//:/ } | sort -u | paste -sd: -)

app_assets=()
[ -d "$base/src/main/assets" ] && app_assets=(-A "$base/src/main/assets")

"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${app_assets[@]}" "${asset_args[@]}" \
  -I "$fw" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/app-resources.apk"
