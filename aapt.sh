#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin's
# copy-dependencies has copied every AAR (direct and transitive) into
#   target/aar/main/  (compile and runtime scope)   and   target/aar/test/  (test scope only).
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric):
#     those folders are on the class paths that Maven gives kotlinc, javac and surefire;
#  2. runs Debian's aapt (v1) over src/main/res plus every main AAR's res/, writing
#     target/resources.ap_ (read by Robolectric, see test_config.properties) and R.java for
#     the app's package and for every library package that has an R.txt
#     (target/generated-sources/r, added as a source root by build-helper); the app's own R
#     is src/main/java/za/co/gartetia/flapp/R.java, so aapt's copy of it is dropped.
set -euo pipefail
base=${1:?basedir}
out=${2:?builddir}
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Debian: android-framework-res

command -v aapt >/dev/null || { echo "aapt.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "aapt.sh: $fw missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
# the android: attributes that the -I apk (Android 10, API 29) defines
aapt dump resources "$fw" | sed -n 's#.* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$out/fw-attrs.txt"

res_args=(-S "$base/src/main/res")   # first -S wins: app resources override library ones
pkgs=()
if [ -d "$base/stubs/res" ]; then   # resources of stood-in libraries, with their R packages
  res_args+=(-S "$base/stubs/res"); pkgs+=(com.zentero.mobile.connect)
fi
for scope in main test; do
  if [ "$scope" = main ]; then classes="$out/classes"; else classes="$out/test-classes"; fi
  for aar in "$out/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only syntax that aapt v1 rejects: <id name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
      # android: attributes newer than API 29 (androidx.core: android:lStar, API 31): in a
      # declare-styleable it becomes a local attr android_X, so R.styleable.*_android_X still
      # exists for the library's code; as a style item or an XML attribute it is dropped
      for a in $(grep -rhoE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+")' --include='*.xml' "$d/res" \
                 | sed -E 's/^(name=")?android:([A-Za-z0-9_]+).*/\2/' | sort -u | comm -23 - "$out/fw-attrs.txt"); do
        for f in $(grep -rlE "android:$a\\b" --include='*.xml' "$d/res" || true); do
          sed -i -E -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"float|integer|string|reference|color|dimension|boolean\"/>#g" \
                    -e "s#<item name=\"android:$a\">[^<]*</item>##g" -e "s# android:$a=\"[^\"]*\"##g" "$f"
          echo "aapt.sh: android:$a is newer than $fw: rewritten in $f" >&2
        done
      done
      res_args+=(-S "$d/res")
    fi
    # a library whose R.txt lists symbols has code that loads <its package>.R$...
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$fw" \
  -F "$out/resources.ap_" \
  -m -J "$out/generated-sources/r" \
  ${extra:+--extra-packages "$extra"}
rm -f "$out/generated-sources/r/za/co/gartetia/flapp/R.java"
