#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources, after
# `dependency:list` wrote every resolved AAR (with its scope and local-repo path) to $AAR_LIST.
#  1. unpacks each AAR once into $AAR_DIR/<groupId>.<artifactId>-<version>/
#  2. copies the classes of each AAR (classes.jar + libs/*.jar) into $CLASSES (compile/runtime
#     scopes) or $TEST_CLASSES (test/provided scope, e.g. androidx.test:monitor from Robolectric):
#     Maven puts those output directories on every class path it builds (javac, kotlinc, surefire)
#  3. runs aapt v1 over the app's res + every AAR's res (--auto-add-overlay): R.java (constant ids)
#     for the app package, for $EXTRA_PACKAGES and for every AAR package that has resources, and
#     the binary resource package $OUT_DIR/resources.ap_ that Robolectric loads; also writes
#     $OUT_DIR/AndroidManifest.xml (the manifest with <uses-sdk>) and $OUT_DIR/R.txt.
# All inputs come from the environment (see pom.xml). Needs: aapt, android-framework-res, unzip|jar.
set -euo pipefail

: "${AAR_LIST:?}" "${AAR_DIR:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${GEN_DIR:?}" "${OUT_DIR:?}" "${MANIFEST:?}"
: "${RES_DIRS:?}"                 # ':'-separated app resource dirs, highest priority first
: "${ASSETS_DIR:=}"               # optional
: "${EXTRA_PACKAGES:=}"           # ':'-separated extra R packages (other modules of the app)
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MIN_SDK:=21}" "${TARGET_SDK:=29}"
: "${AAPT:=aapt}"
# framework attrs newer than the API-29 framework-res.apk that aapt links against; removed from
# unpacked AAR res (androidx.core >= 1.7 declares android:lStar: "unable to find attribute android:lStar")
: "${STRIP_ANDROID_ATTRS=lStar}"  # ':'-separated

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null || die "'$AAPT' not found: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing: apt-get install -y android-framework-res"
[ -f "$AAR_LIST" ] || die "$AAR_LIST missing (dependency:list must run first)"

unzip_to() { # zip-file dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# "   g:a:aar[:classifier]:v:scope:/path/x.aar[ -- module ...]" -> "scope g /path/x.aar"
aars=$(sed -n 's/ -- .*$//; s/^ *\([^ ]*:aar:[^ ]*\)$/\1/p' "$AAR_LIST" |
       awk -F: '{ print $(NF-1), $1, $NF }')

# A changed AAR set (version bump, new dependency) leaves stale classes behind: start over.
mkdir -p "$AAR_DIR"
if [ "$(cat "$AAR_DIR/.set" 2>/dev/null)" != "$aars" ]; then
  [ -f "$AAR_DIR/.set" ] && echo "android-res.sh: AAR set changed: cleaning classes, unpacking all AARs"
  rm -rf "$AAR_DIR" "$CLASSES" "$TEST_CLASSES" "$OUT_DIR"
  mkdir -p "$AAR_DIR"
fi
mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT_DIR"

res_args=()
pkgs=()
IFS=':' read -r -a app_res <<< "$RES_DIRS"
for d in "${app_res[@]}"; do [ -d "$d" ] && res_args+=(-S "$d"); done

while read -r scope group aar; do
  [ -n "$aar" ] || continue
  [ -f "$aar" ] || die "missing $aar"
  dir="$AAR_DIR/$group.$(basename "$aar" .aar)"
  case "$scope" in test|provided) dest="$TEST_CLASSES" ;; *) dest="$CLASSES" ;; esac
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip_to "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip_to "$j" "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ] && [ -n "$STRIP_ANDROID_ATTRS" ]; then
      for a in ${STRIP_ANDROID_ATTRS//:/ }; do
        { grep -rlZ "android:$a\b" "$dir/res" || true; } | xargs -0 -r sed -i \
          -e "/<attr name=\"android:$a\"[^>]*\/>/d" -e "/<item name=\"android:$a\">.*<\/item>/d" \
          -e "s/ android:$a=\"[^\"]*\"//g"
      done
    fi
    # aapt v1 knows only <item type="id" .../>, not the short <id .../> of newer AARs
    [ -d "$dir/res" ] && { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's/<id name=/<item type="id" name=/g'
    touch "$dir/.unpacked"
  fi
  [ "$dest" = "$CLASSES" ] || continue            # test-only AARs: classes only
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=true; res_args+=(-S "$dir/res"); fi
  # the library's compiled code reads its own R class: generate it if it has (or sees) resources
  if $has_res || [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done <<< "$aars"
echo "$aars" > "$AAR_DIR/.set"

app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
IFS=':' read -r -a extra <<< "$EXTRA_PACKAGES"
all_pkgs=$(printf '%s\n' "${extra[@]}" "${pkgs[@]}" | grep -v -x -e '' -e "$app_pkg" | sort -u | paste -sd: -)

AP_FILE="$OUT_DIR/resources.ap_"
stamp="$OUT_DIR/aapt.inputs"
inputs="$(printf '%s\n' "${res_args[@]}" "$all_pkgs" "$MIN_SDK" "$TARGET_SDK")"
up_to_date() {
  [ -f "$AP_FILE" ] && [ -d "$GEN_DIR" ] && [ "$(cat "$stamp" 2>/dev/null)" = "$inputs" ] || return 1
  [ "$MANIFEST" -nt "$AP_FILE" ] && return 1
  for d in "${app_res[@]}" ${ASSETS_DIR:+"$ASSETS_DIR"}; do
    [ -d "$d" ] && [ -n "$(find "$d" -newer "$AP_FILE" -print -quit)" ] && return 1
  done
  return 0
}
if up_to_date; then echo "android-res.sh: resources up to date"; exit 0; fi

rm -rf "$GEN_DIR" "$AP_FILE" "$stamp"; mkdir -p "$GEN_DIR"
# Robolectric reads min/targetSdk from the *text* manifest (none -> minSdk 24, targetSdk = minSdk):
# write a copy with <uses-sdk> added when the source manifest has none; aapt and Robolectric use it.
manifest="$OUT_DIR/AndroidManifest.xml"
if grep -q '<uses-sdk' "$MANIFEST"; then cp "$MANIFEST" "$manifest"
else sed '0,/<application/s//<uses-sdk android:minSdkVersion="'"$MIN_SDK"'" android:targetSdkVersion="'"$TARGET_SDK"'" \/>\n    <application/' "$MANIFEST" > "$manifest"; fi

asset_args=()
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")

echo "android-res.sh: aapt over $(( ${#res_args[@]} / 2 )) res dirs; R classes for $app_pkg:$all_pkgs"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  ${all_pkgs:+--extra-packages "$all_pkgs"} \
  -J "$GEN_DIR" -F "$AP_FILE" --output-text-symbols "$OUT_DIR"
echo "$inputs" > "$stamp"
