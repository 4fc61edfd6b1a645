#!/bin/bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
#   every resolved AAR to target/aar/<scope>/<artifactId>-<version>.aar  (copy-dependencies)
#   and android-all 14 to target/aapt-framework/android-all-14.jar   (copy, for aapt2 -I)
#  1. unzips each AAR to target/aar/x/<name>/ and extracts its classes.jar (+ libs/*.jar) into
#     target/classes (compile/runtime AARs) or target/test-classes (test AARs: androidx.test:monitor...)
#     -> on javac's, kotlinc's and surefire's class path, no system-scope entries needed.
#  2. resources -> target/generated-sources/r/**/R.java + target/resources.ap_ (for Robolectric)
#     RES_MODE=aapt  : Debian aapt (v1), app res only, -I framework-res.apk (API 29)  [minimal]
#     RES_MODE=aapt2 : Debian aapt2, app res + every AAR's res, R classes for every AAR package,
#                      -I android-all-14 jar (API 34; the API 29 framework-res lacks android:lStar...)
#  0. copies src/main/java to target/src-main without the files of build/excluded.txt
#     (first-commit sources that don't compile yet, one per line with its reason)
set -euo pipefail
BASE=$1; T=$2; MODE=${RES_MODE:-aapt2}
rm -rf "$T/src-main"; cp -al "$BASE/src/main/java" "$T/src-main" 2>/dev/null || cp -r "$BASE/src/main/java" "$T/src-main"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' "$BASE/build/excluded.txt" | while IFS= read -r f; do
  rm -f "$T/src-main/$f"
done
AAR=$T/aar; GEN=$T/generated-sources/r; MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$T/classes" "$T/test-classes" "$GEN" "$AAR/x" "$AAR/flat"
MAIN=()   # AAR dirs of compile/runtime scope
for f in "$AAR"/*/*.aar; do
  [ -f "$f" ] || continue
  scope=$(basename "$(dirname "$f")"); n=$(basename "$f" .aar); x=$AAR/x/$n
  case $scope in test) out=$T/test-classes;; *) out=$T/classes; MAIN+=("$x");; esac
  if [ ! -f "$x/.done" ]; then
    mkdir -p "$x"; (cd "$x" && jar xf "$f")
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    touch "$x/.done"
  fi
done
rm -rf "$T/classes/module-info.class" "$T/test-classes/module-info.class" "$T/classes/META-INF/versions" "$T/test-classes/META-INF/versions"
rm -rf "$GEN" "$T/resources.ap_"; mkdir -p "$GEN"
if [ "$MODE" = aapt ]; then
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$T/resources.ap_"
  echo "android-prep: aapt: app resources only"; exit 0
fi
FW=$T/aapt-framework/android-all-14.jar
LINK=(); PKGS=""
for x in "${MAIN[@]}"; do
  [ -d "$x/res" ] || continue
  n=$(basename "$x"); z=$AAR/flat/$n.zip
  if [ ! -f "$z" ]; then
    if grep -rqs '<macro ' "$x/res"; then
      # Debian's aapt2 (Android 10) knows no <macro> (material >= 1.8): inline them
      sed -n 's:.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*:s|@macro/\1\\([^a-z0-9_]\\)|\2\\1|g:p' "$x"/res/values/values.xml > "$x/macros.sed"
      find "$x/res" -name '*.xml' -exec sed -i -f "$x/macros.sed" -e '/<macro /d' {} +
    fi
    aapt2 compile --dir "$x/res" -o "$z"
  fi
  LINK+=(-R "$z")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS${PKGS:+:}$p"
done
aapt2 compile --dir "$BASE/src/main/res" -o "$AAR/flat/app.zip"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$MANIFEST" --auto-add-overlay \
  "${ASSETS[@]}" "${LINK[@]}" -R "$AAR/flat/app.zip" --java "$GEN" ${PKGS:+--extra-packages "$PKGS"} > "$T/aapt2-link.log" 2>&1 \
  || { grep -v '^warn: removing resource' "$T/aapt2-link.log"; echo "aapt2 link failed"; exit 1; }
echo "android-prep: aapt2: app + AAR resources; R classes for: $PKGS"
